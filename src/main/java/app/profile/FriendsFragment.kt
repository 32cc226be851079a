package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs2.TabFragment
import app.friends4.Friends
import app.friends4.PresenceStatus
import app.ui.Comparable
import app.ui.Either
import app.ui.ErrorRow
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper

/**
 * Friends tab of the own profile: the add-friends row, then friends and sent requests by name. Each
 * friend row shows the game the friend is playing from the presences.
 */
class FriendsFragment : TabFragment() {

    var rows: List<Comparable>? = null
    var accountGames: Map<AccountId, Map<IdAppAccount, PresenceStatus>> = emptyMap()

    val viewCache = LinkedHashMap<Int, View>()
    override fun clearViewCache() = viewCache.clear()

    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    /** The same cached lookup, under the name the friends-package handlers use. */
    fun findCachedViewById(viewId: Int): View? = findCachedView(viewId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = findCachedView(R.id.friendsList) as RecyclerView
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManagerWrapper()
        list.adapter = FriendsAdapter(requireContext(), this, rows ?: emptyList())

        val services = SupercellId.sharedServices
        // The current values are applied at once rather than waiting for their next change.
        friendsObserver.invoke(services.friends.value)
        presencesObserver.invoke(services.presences.value)
        services.friends.getFriends()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(SupercellId.sharedServices) {
            friends.addListener(friendsObserver)
            presences.addListener(presencesObserver)
        }
    }

    override fun onDetach() {
        super.onDetach()
        with(SupercellId.sharedServices) {
            friends.removeListener(friendsObserver)
            presences.removeListener(presencesObserver)
        }
    }

    fun setFriends(result: Either<Friends, *>?) {
        val friends = result?.left
        val error = result?.right
        // Friends and sent requests are sorted together by name; a failed load shows the error row.
        val collator = SupercellId.sharedServices.config.collator
        rows = when {
            friends != null -> listOf<Comparable>(FriendAddRow) + (friends.friends + friends.sentInvites)
                    .map { FriendRow(it) }
                    .sortedWith(compareBy(collator) { it.name.orEmpty() })
            error != null -> listOf(FriendAddRow, ErrorRow(error as com.sellerex.id.util.NormalizedError))
            else -> rows
        }
        ((findCachedView(R.id.friendsList) as RecyclerView?)?.adapter as? FriendsAdapter)?.submitData(rows)
    }

    val friendsObserver: (Any?) -> Unit = { setFriends(it as Either<Friends, *>?) }
    val presencesObserver: (Map<AccountId, Map<IdAppAccount, PresenceStatus>>?) -> Unit = {
        accountGames = it ?: emptyMap()
        // Rows re-read accountGames through their update listeners.
        ((findCachedView(R.id.friendsList) as RecyclerView?)?.adapter as? FriendsAdapter)?.refreshObservers()
    }

    companion object {
        /** Shows a friends result (or its error) in [fragment]'s list. */
        @Suppress("UNCHECKED_CAST")
        fun onFriendsResult(fragment: FriendsFragment, result: Either<*, *>?) = fragment.setFriends(result as Either<Friends, *>?)
    }
}
