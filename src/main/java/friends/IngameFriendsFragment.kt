/*
 * Lists in-game friends. When the view is first created, friendsLoader fetches them, and every
 * change goes through updateRows. updateRows marks seen entries, sorts them, inserts dividers and
 * appends the warning and invite-all rows before it assigns rows. The rows setter switches between
 * the list and the progress bar, with null meaning still loading, and passes the list to the
 * adapter. Relationship and profile callbacks, and refreshRow, rebuild the list from the current
 * FriendRow entries. Account ids gathered in updateRows are reported as seen in onStart.
 */
package friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contracts.TextDirections
import app.dialogs2.AnimatedFragment
import app.authentication.ServiceHelpers
import app.friends3.RelationshipListener
import app.friends3.SawIngameFriends
import app.friends4.IngameFriendInfo
import app.friends4.PublicProfile
import app.friends4.PublicProfilePartial
import app.ui.Comparable
import app.ui.RemoteConfigKey
import app.ui.UiSubscriber
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestReceived
import com.sellerex.id.model.IdRelationshipStatus.Strangers
import com.sellerex.id.model.IdSocialAccount
import java.lang.ref.WeakReference
import kotlinx.coroutines.Deferred

class IngameFriendsFragment : AnimatedFragment(), RelationshipListener {
    /**
     * This is 20 times TextDirections.density, so with a density of 2 it is 40.
     */
    private val toolbarHeight = 20 * TextDirections.density

    override fun getRecyclerView(): RecyclerView? = view?.findViewById(R.id.friendsList)
    override fun getHeaderView(): View? = view?.findViewById<RelativeLayout>(R.id.toolbar_wrapper)
    override fun getMaxTranslation(): Float = toolbarHeight

    /**
     * Views that are missing are dropped, so the list is empty when there is no view.
     */
    override fun getAlphaViews(): List<View> = listOfNotNull(
        view?.findViewById<View>(R.id.toolbar_background),
        view?.findViewById<View>(R.id.toolbar_shadow)
    )

    /**
     * Every app account passed to updateRows stays here, even after its row is removed.
     */
    private val knownAccountIds = mutableSetOf<String>()
    /**
     * Null means friends are not loaded yet. Each assignment also updates visibility and the
     * adapter.
     */
    internal var rows: List<Comparable>? = null
        set(value) {
            field = value

            if (value == null) {
                // isInvisible hides the list but keeps its layout space.
                view?.findViewById<RecyclerView>(R.id.friendsList)?.isInvisible = true
                view?.findViewById<View>(R.id.progressBar)?.isVisible = true
            } else {
                view?.findViewById<RecyclerView>(R.id.friendsList)?.isVisible = true
                view?.findViewById<View>(R.id.progressBar)?.isInvisible = true
            }
            (view?.findViewById<RecyclerView>(R.id.friendsList)?.adapter as? IngameFriendsAdapter)?.submitData(
                value
            )
        }

    /**
     * On success each friend becomes an unseen FriendRow. On failure the list is rebuilt empty,
     * which still yields the invite-all row.
     */
    private val friendsLoader = UiSubscriber<List<IngameFriendInfo>>({ friends ->
        updateRows(friends.map { friend ->
            FriendRow(
                friend.appAccount,
                friend.username,
                friend.realname,
                friend.imageUrl,
                friend.isFacebookFriend,
                friend.profile,
                false
            )
        })
    }, {
        updateRows(listOf())
    })

    /**
     * Rebuilds the whole list, so callers pass the complete current set of friend rows, not a
     * change.
     */
    internal fun updateRows(rows: List<FriendRow>) {
        knownAccountIds.addAll(rows.map { it.appAccount })
        // The flag stays true once set: an empty update keeps it when the previous invite-all row
        // had it.
        val friendsDidExist = rows.isNotEmpty() ||
                (this.rows?.firstOrNull { it is AddAllRow } as? AddAllRow)?.friendsDidExist == true

        val inGameFriends = SupercellId.sharedServices.clientState.value

        // Mark the rows of accounts that were already seen
        val seenFriends = inGameFriends?.seenInGameFriends ?: setOf()
        val rowsWithSeen = rows.map { if(seenFriends.contains(it.appAccount)) it.copy(seen = true) else it }

        val alpha = SupercellId.sharedServices.config.collator
        // sortedWith is stable, so the final order is by seen first, then displayName, with
        // collator order only breaking ties. For example, unseen Bob, seen Amy and unseen Al give
        // Al, Bob, Amy.
        val newRows = rowsWithSeen
            // Compare the names with the collator first
            .sortedWith(compareBy(alpha) { it.realname ?: it.username })
            .sortedWith { first, second -> compareByName(first, second) }
            // Sort seen entries to the end
            .sortedBy { it.seen }

        val divider = FriendRowConstants.header

        // The warning row needs at least one Facebook friend and the remote flag switched on.
        val showFbWarning = newRows.any { it.isFacebookFriend } &&
                SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED)

        // A divider goes before every row except the first. For example, A, B, C become A,
        // divider, B, divider, C, then the optional warning and AddAllRow with count 3.
        this.rows = newRows.withIndex().flatMap { (index, row) ->
            if (index == 0) listOf(row) else listOf(
                divider,
                row
            )
        } + listOfNotNull(if(showFbWarning) FbWarningRow else null, AddAllRow(newRows.size, friendsDidExist))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ingame_friends, container, false)
    }

    /**
     * Strangers or a received request keep the row but put the new relationship in its profile;
     * any other status removes that account's row. Nothing happens while rows is null.
     */
    override fun onRelationshipChanged(account: IdSocialAccount, relationship: IdRelationshipStatus) {
        when(relationship) {
            is Strangers, is RequestReceived -> {
                rows?.filterIsInstance<FriendRow>()?.map { row ->
                    if(row.account == account) {
                        row.copy(
                            profile = PublicProfilePartial(
                                row.profile.account,
                                row.profile.name,
                                row.profile.image,
                                relationship,
                                row.profile.blockIncomingFriendRequests
                            )
                        )
                    } else row
                }?.let { updateRows(it) }
            }
            else -> {
                rows?.filterIsInstance<FriendRow>()?.filter { it.account != account }?.let { updateRows(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        // The collected ids are reported before the base start. On a first start they can still be
        // empty while the load is pending.
        SupercellId.sharedServices.clientState.dispatch(SawIngameFriends(knownAccountIds))
        super.onStart()
    }

    override fun onProfileUpdated(profile: PublicProfile) {
        // A profile update is handled as a relationship change for that account.
        onRelationshipChanged(profile.account, profile.relationship)
    }

    override fun onResume() {
        super.onResume()
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The weak reference lets the title callback do nothing once the fragment is gone, without
        // keeping it alive.
        val reference = WeakReference(this)
        SupercellId.sharedServices
            .config
            .gameLocalizedName { name ->
                reference.get()?.view?.findViewById<TextView>(R.id.toolbar_title)?.text = name
            }

        // Applies the setter's visibility rule to the new view, because rows may already be set
        // when the view is recreated.
        if (rows == null) {
            requireView().findViewById<RecyclerView>(R.id.friendsList).isInvisible = true
            requireView().findViewById<View>(R.id.progressBar).isVisible = true
        } else {
            requireView().findViewById<RecyclerView>(R.id.friendsList).isVisible = true
            requireView().findViewById<View>(R.id.progressBar).isInvisible = true
        }

        requireView().findViewById<RecyclerView>(R.id.friendsList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.friendsList).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter starts from the existing rows, so a recreated view shows them at once.
        requireView().findViewById<RecyclerView>(R.id.friendsList).adapter =
            IngameFriendsAdapter(view.context, this, rows ?: listOf())
        SupercellId.sharedServices.friends.addProfileChangedListener(this)


        // Friends are fetched only while rows is null; otherwise the held rows are reused.
        if (rows == null) {
            friendsLoader
                .bind(
                    t0_2.C(
                        SupercellId.sharedServices
                            .friends
                            .getFriends()
                    ) { response -> FriendsFetcher.friendsSource(response) as Deferred<List<IngameFriendInfo>> }
                )

        }

    }

    companion object {
        private const val initialPosition = 0
        /**
         * Orders rows by displayName with plain string order, nulls first, not with the collator.
         */
        fun compareByName(first: FriendRow, second: FriendRow): Int = compareValues(first.displayName, second.displayName)
        /**
         * Removes the row at once. It then accepts the request if one was received, or sends a
         * friend request otherwise, and maps a failure to the row's app account.
         */
        fun refreshRow(fragment: IngameFriendsFragment, row: FriendRow) {
            // isWithin matches by app account, so every row for that account is dropped.
            fragment.rows?.filterIsInstance<FriendRow>()?.filter { !it.isWithin(row) }?.let { fragment.updateRows(it) }
            when (row.profile.relationship) {
                is RequestReceived -> row.account.accountId?.let {
                    SupercellId.sharedServices.friends.acceptRequest(it)
                }
                else -> SupercellId.sharedServices.friends.sendFriendRequest(row.account, null)
            }?.let { request ->
                t0_2.i(request, fragment) { _, error: Exception -> mapOf(row.appAccount to error) }
            }
        }
    }
}
