/*
 * Shows a profile's friends tab as a sorted list with dividers. loadFriends fetches the friend
 * list through the parent PublicProfileScreen's background scope and binds the result to
 * friendsState, whose updater and error callback both lead to showFriends. groupAndShow sorts the
 * rows, puts non-strangers before strangers and inserts dividers. The friends field keeps the list
 * last shown, and every later relationship change rebuilds from it. onViewCreated sets up the
 * RecyclerView, registers for profile changes and only then starts loading.
 */
package app.publicprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import api.FriendsMapper2
import app.friends3.RelationshipListener
import app.friends4.FriendInfo
import app.friends4.PublicProfile
import app.dialogs2.TabFragment
import app.parsing.ErrorMapper
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.UiSubscriber
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import app.authentication.ServiceHelpers
import login2.UiResultHandler
import java.text.Collator
import kotlinx.coroutines.Deferred
import java.util.Date

class PublicProfileFriendsFragment : TabFragment(), RelationshipListener {

    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun compareByName(a: FriendRow, b: FriendRow): Int = compareValues(a.name, b.name)

        // Shows the request as sent right away, then sends the friend request
        @JvmStatic
        fun markRequestSent(fragment: PublicProfileFriendsFragment, row: FriendRow) {
            val currentList = fragment.friends
            // With no list loaded yet nothing is regrouped, but the request below is still sent.
            if (currentList != null) {
                // mapNotNull drops dividers and any other rows that are not FriendRow;
                // groupAndShow then rebuilds the dividers from the remaining rows.
                val updatedList = currentList.mapNotNull { it as? FriendRow }.map { friendRow ->
                    if (friendRow.isWithin(row)) {
                        friendRow.withRelationship(IdRelationshipStatus.Acquaintance.RequestSent(Date()))
                    } else {
                        friendRow
                    }
                }
                fragment.groupAndShow(updatedList)
            }
            t0_2.i(
                SupercellId.sharedServices.friends.sendFriendRequest(IdSocialAccount.Scid(row.account), null),
                fragment,
                UiResultHandler(row, 1)
            )
        }
    }

    /**
     * The last list passed to showFriends, dividers included; null means nothing has loaded yet,
     * and the progress bar shows instead.
     */
    internal var friends: List<Comparable>? = null

    fun findCachedView(id: Int): View? = view?.findViewById(id)
    /**
     * A failure replaces the whole list with a single error row built from the normalized
     * exception.
     */
    private val friendsState = UiSubscriber<List<FriendInfo>>(FriendListUpdater(this)) { exception ->
        showFriends(listOf(ErrorRow(ErrorMapper.toNormalizedError(exception))))
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    fun loadFriends() {
        // Without a PublicProfileScreen parent, the fallback is completed exceptionally with a
        // generic ErrorCodeException before it is used.
        val backgroundScope =
            (parentFragment as? PublicProfileScreen)?.backgroundScope
                ?: b2_2.b<IdSocialAccount>().apply { completeExceptionally(ErrorCodeException("generic")) }

        t0_2.C(backgroundScope, FriendsMapper2.FETCH_FRIENDS as (IdSocialAccount) -> Deferred<List<FriendInfo>>).also(friendsState::bind)
    }

    fun showFriends(c0: List<Comparable>?) {
        friends = c0

        // Null shows the progress bar in place of the list; any list, even an empty one, shows the
        // list.
        if (c0 == null) {
            view?.findViewById<View>(R.id.friendsList)?.visibility = View.INVISIBLE
            view?.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<View>(R.id.friendsList)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        // No adapter exists until onViewCreated sets one, so earlier calls only store the list.
        val adapter = view?.findViewById<RecyclerView>(R.id.friendsList)?.adapter as? FriendListAdapter

        adapter?.submitData(c0)
    }

    fun groupAndShow(friendList: List<FriendRow>) {
        val collator: Collator = SupercellId.sharedServices.config.collator
        // The name sort runs first and the status sort second; sortedWith is stable, so rows with
        // the same status stay in name order.
        val sorted = friendList.sortedWith(AccountNameComparator<FriendRow>(collator)).sortedWith(FriendRow.compareByStatus)
        // Non-strangers come first, strangers after them
        val grouped = sorted.groupBy { it.relationship is IdRelationshipStatus.Strangers }
        // A group with no rows is null in the map and is dropped, so a list of strangers only
        // yields one group.
        val subLists = arrayOf(grouped.get(false), grouped.get(true)).filterNotNull()
        val nonEmpty = subLists.filter { group -> !group.isEmpty() }
        // Every row of a group but the first is preceded by a divider
        val markers = nonEmpty.map { it.withIndex().flatMap { emptyMarker -> if (0 == emptyMarker.index) listOf(emptyMarker.value) else listOf(
            *arrayOf<Comparable>(PublicProfileDefaults.emptyMarker, emptyMarker.value)
        ) } }

        // Groups [A, B] and [C] flatten to A, divider, B, C, with no divider between the groups.
        showFriends(markers.flatten())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_public_profile_friends, container, false)
    }

    override fun onRelationshipChanged(account: IdSocialAccount, relationship: IdRelationshipStatus) {
        val currentList = friends

        var anyUpdated = false

        // Rows that are not FriendRow map to null and are dropped; the row whose account id
        // matches gets the new relationship.
        val updatedList = currentList?.mapNotNull { row ->
            val friendRow = row as? FriendRow

            val updatedRow = if (friendRow != null && friendRow.account == account.accountId) {
                anyUpdated = true

                friendRow.withRelationship(relationship)

            } else {
                friendRow

            }

            updatedRow
        }

        // Regroups only when some row matched, so changes for accounts outside this list leave the
        // view as it is.
        if (anyUpdated) {
            updatedList?.let(::groupAndShow)
        }
    }

    override fun onProfileUpdated(profile: PublicProfile) {
        // A profile update is handled as a relationship change for that profile's account.
        onRelationshipChanged(profile.account, profile.relationship)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isTablet = x_2.p(resources)

        // When isTablet is true, a ProgressLayoutListener with the list_padding_vertical margin is
        // attached to the parent screen's toolbar container, which is null when there is no such
        // parent.
        if (isTablet) {
            val desiredTopMargin = resources.getDimensionPixelSize(R.dimen.list_padding_vertical)

            addToolbarLayoutListener(
                (parentFragment as? PublicProfileScreen)
                    ?.view
                    ?.findViewById<FrameLayout>(R.id.toolbar_container),
                ProgressLayoutListener(this, desiredTopMargin)
            )
        }

        // Shows any list kept from an earlier view before the adapter exists; the adapter below is
        // seeded with the same list.
        showFriends(friends)

        view.findViewById<RecyclerView>(R.id.friendsList).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.friendsList).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.friendsList).adapter = FriendListAdapter(this, friends ?: emptyList())

        // Registers this fragment so that profile changes reach onProfileUpdated.
        SupercellId.sharedServices.friends.addProfileChangedListener(this)

        // Loading starts after the adapter is attached, so its result reaches the adapter through
        // showFriends.
        loadFriends()
    }

}
