/*
 * A fragment that lists online friends for an invite-to-play flow, fed by two listeners on the
 * shared services. Friends results go to friendsCallback, and presence maps go to privacyCallback,
 * which stores friendsByAccount and then rebuilds through the friends callback. Both paths end in
 * setFriends, which toggles the list and progress bar and pushes rows to InvitesAdapter. Listeners
 * are added in onViewCreated and removed in onDestroyView, and onResume may start a polling timer
 * that onPause cancels. The companion sends invites for the selected FriendRows and then dismisses
 * the UI.
 */
package app.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.t0_2
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedFragment
import app.contracts.TextDirections
import app.friends4.PresenceStatus
import app.ui.Comparable
import app.ui.RemoteConfigKey
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment
import lanrorex.ProtectionStatusSubscriber
import java.util.Timer

class InviteToPlayFragment() : AnimatedFragment() {
    var friends: List<Comparable>? = null
        /**
         * This JVM name avoids a clash between the property's generated setter and the setFriends
         * method, which would share a signature.
         */
        @JvmName("assignFriends") set
    /**
     * Holds the number of FriendRow entries last seen; a change triggers refreshObservers on the
     * adapter.
     */
    var friendCount: Int = 0
    /**
     * Written by the presence callback and read when friend rows are built.
     */
    var friendsByAccount: Map<AccountId, Map<IdAppAccount, PresenceStatus>>? = null
    var refreshTimer: Timer? = null
    /**
     * 20 scaled by screen density, returned as the header's maximum translation.
     */
    val toolbarHeight: Float = 20 * TextDirections.density
    val idApp: IdApp = SupercellId.sharedServices.config.app
    val friendsState: Lazy<List<String>> = lazy(CrossGameListSupplier(this))
    val rankingEnabled: Lazy<Boolean> = lazy(RankingVisibilityProvider(this))
    /**
     * Both callbacks use id 0, which selects the fragment branch of their handlers.
     */
    val friendsCallback: FriendsResultHandler = FriendsResultHandler(this, 0)
    val privacyCallback: FriendsMapHandler = FriendsMapHandler(this, 0)

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_ingame_invite_to_play, viewGroup, false)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        // friends outlives the view, so a list kept from an earlier view is shown at once. No
        // adapter is attached yet, so only the visibilities change here.
        setFriends(this.friends)
        this.getRecyclerView()!!.setHasFixedSize(true)
        this.getRecyclerView()!!.setLayoutManager(LinearLayoutManager(requireContext()))
        val recyclerView: RecyclerView = this.getRecyclerView()!!
        var rows: List<Comparable>? = this.friends
        if (rows == null) {
            rows = emptyList()
        }
        // A null list starts the adapter empty while the progress bar stays visible.
        recyclerView.setAdapter(InvitesAdapter(this, rows))
        requireView().findViewById<View>(R.id.addFriendsButton)
            .setOnClickListener { openAddFriends() }
        // Listeners are added before the fetch is started, and onDestroyView removes them so they
        // stop touching a destroyed view.
        SupercellId.sharedServices.friends.addListener(this.friendsCallback)
        SupercellId.sharedServices.presences.addListener(this.privacyCallback)
        SupercellId.sharedServices.friends.getFriends()
    }

    override fun getAlphaViews(): List<View> {
        return listOfNotNull(
            this.view?.findViewById<View>(R.id.toolbar_background),
            this.view?.findViewById<View>(R.id.toolbar_shadow)
        )
    }

    override fun getHeaderView(): View? {
        return view?.findViewById<RelativeLayout>(R.id.toolbar_wrapper)
    }

    override fun getMaxTranslation(): Float {
        return this.toolbarHeight
    }

    override fun getRecyclerView(): RecyclerView? {
        return view?.findViewById(R.id.friendsList)
    }

    override fun onDestroyView() {
        SupercellId.sharedServices.friends.removeListener(this.friendsCallback)
        SupercellId.sharedServices.presences.removeListener(this.privacyCallback)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        this.refreshTimer?.cancel()
        this.refreshTimer = null
    }

    override fun onResume() {
        super.onResume()
        val instance: SupercellId = SupercellId
        ServiceHelpers.requireServices(instance)
        val refreshRate: Long? = instance.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_REFRESH_RATE)
        // A missing or zero refresh rate disables polling.
        val longValue: Long = refreshRate ?: 0L
        if (longValue == 0L) {
            return
        }
        // Rates below 5000 ms are raised to it, so 2000 becomes 5000 and 30000 stays 30000.
        val max: Long = Math.max(longValue, 5000L)
        // When web socket presence is enabled, no polling timer starts.
        if (instance.sharedServices.config.webSocketPresenceEnable) {
            return
        }
        val timer: Timer = Timer("profileRefresh", false)
        val timerTask: java.util.TimerTask = ProfileRefreshTask()
        // The first refresh comes one period after resume and then repeats every period until
        // onPause cancels the timer.
        timer.scheduleAtFixedRate(timerTask, max, max)
        this.refreshTimer = timer
    }

    fun openAddFriends() {
        val activity: MainActivity? = x_2.h(this)
        if (activity != null) {
            activity.navigate(IngameAddFriendsFragment.BackStackEntry())
        }
    }

    fun setFriends(newFriends: List<Comparable>?) {
        this.friends = newFriends
        // A null list means loading, so the list hides and the progress bar shows.
        if (newFriends == null) {
            this.view?.findViewById<RecyclerView>(R.id.friendsList)?.setVisibility(View.INVISIBLE)
            this.view?.findViewById<View>(R.id.progressBar)?.setVisibility(View.VISIBLE)
        } else {
            this.view?.findViewById<RecyclerView>(R.id.friendsList)?.setVisibility(View.VISIBLE)
            this.view?.findViewById<View>(R.id.progressBar)?.setVisibility(View.INVISIBLE)
        }
        val recyclerView: RecyclerView? = this.view?.findViewById(R.id.friendsList)
        val adapter: InvitesAdapter? = recyclerView?.getAdapter() as? InvitesAdapter
        if (adapter != null) {
            adapter.submitData(newFriends)
        }
        // Dividers, error rows and the invite-all row are not counted, and a null list counts as
        // 0.
        val count: Int = this.friends?.count { it is FriendRow } ?: 0
        if (this.friendCount != count) {
            this.friendCount = count
            val recyclerView2: RecyclerView? = this.view?.findViewById(R.id.friendsList)
            val adapter2: InvitesAdapter? = recyclerView2?.getAdapter() as? InvitesAdapter
            if (adapter2 != null) {
                adapter2.refreshObservers()
            }
        }
    }

    companion object {
        @JvmStatic
        fun openAddFriends(fragment: InviteToPlayFragment) = fragment.openAddFriends()

        @JvmStatic
        fun inviteSelected(
            s: InviteToPlayFragment,
            list: List<*>?
        ) {
            val backStackEntry: IngameInviteToPlayFragment.BackStackEntry? =
                t0_2.f(s) as IngameInviteToPlayFragment.BackStackEntry?
            if (backStackEntry != null && list != null && list.isNotEmpty()) {
                val accountIds: ArrayList<AccountId> = ArrayList(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Every selected item must be a FriendRow; anything else makes this cast
                    // throw.
                    accountIds.add((iterator.next() as FriendRow).friend.accountId)
                }
                SupercellId.sharedServices.profileApi.sendInviteToPlay(
                    accountIds,
                    backStackEntry.type,
                    backStackEntry.payload
                ).subscribeUiWith(
                    s,
                    ProtectionStatusSubscriber.INVITE_FAILURE_SUBSCRIBER,
                    InviteFailureHandler(accountIds)
                )
                // Success is reported and the UI dismissed right after the send is subscribed to,
                // and InviteFailureHandler is supplied for the failure case.
                SupercellId.invitedToPlay(accountIds)
                SupercellId.dismiss()
                return
            }
            SupercellId.dismiss()
        }

        /**
         * compareValues puts null before any number, so rows without a score sort first, for
         * example null, 3, 10.
         */
        @JvmStatic
        fun compareByScore(b: FriendRow, b1: FriendRow): Int {
            // Ascending by score.
            return compareValues(b.score, b1.score)
        }
    }
}
