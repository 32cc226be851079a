/*
 * Runs the profile screen: a header with avatar, online status, and settings, messages and
 * add-friends buttons, plus a two-page tab pager built from tabDefinitions. Observers for profile,
 * friends, client state and shop are attached in onAttach and detached in onDetach.
 * onActivityCreated wires the clicks and the pager, then replays each service's current value
 * through its observer. Companion helpers open other screens and recompute the messages counter
 * and add-friends badge from current service values. Transitions animate the header views, and the
 * selected page is saved in the state bundle and synced with a HeadLoggedInFragment in the head
 * container between onStart and onStop.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import app.dialogs2.AnimatedFragment
import app.dialogs2.ExitTransition
import app.dialogs2.FragmentTransition
import app.dialogs2.HeadLoggedInFragment
import app.friends3.ProfileSource
import app.friends3.ShopData
import app.motion.Easings
import app.ui.SupercellIdController
import app.ui.TabData
import app.ui.TabPagerAdapter2
import app.ui.animateScaleIn
import app.ui.marginLayoutParams
import app.ui.whenLaidOut
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.ui.settings.SettingsFragment
import com.sellerex.id.view.MyAvatarView
import coroutines.Signal
import kotlin.math.abs
import login2.PageFactory

class ProfileFragment : AnimatedFragment() {

    companion object {
        /**
         * List order is page order: index 0 is the friends page and index 1 the connected games
         * page; each entry holds a key, four icon file names and the page's fragment class.
         */
        @JvmField
        internal val tabDefinitions = listOf(
                TabData("account_friends_tab", "tab_icon_face_blue.png", "tab_icon_face_red.png", "tab_icon_face_disabled.png", "tab_icon_face_disabled.png", FriendsFragment::class.java),
                TabData("account_games_tab", "tab_icon_star.png", "tab_icon_sword.png", "tab_icon_star_disabled.png", "tab_icon_sword_disabled.png", ConnectedGamesFragment::class.java)
        )

        @JvmStatic
        fun openSettings(target: ProfileFragment) {
            // Navigation happens only when x_2.h returns non-null; otherwise the click does
            // nothing.
            x_2.h(target)?.let {
                it.navigate(SettingsFragment.BackStackEntry())
            }
        }

        @JvmStatic
        fun openInviteFriends(target: ProfileFragment) {
            x_2.h(target)?.let {
                it.navigate(InviteFriendsFragment.BackStackEntry())
            }
        }

        @JvmStatic
        fun openProfileImageEditor(target: ProfileFragment) {
            x_2.h(target)?.let {
                it.navigate(ProfileImageEditorFragment.BackStackEntry())
            }
        }

        @JvmStatic
        fun openMessages(target: ProfileFragment) {
            // Same null-guarded navigation as the other helpers, written as an explicit check.
            with(x_2.h(target)) {
                if (this != null) {
                    navigate(MessagesFragment.BackStackEntry())
                }
            }
        }

        @JvmStatic
        fun updateMessagesIndicator(target: ProfileFragment) {
            val services = SupercellId.sharedServices
            // Missing data at any level counts as 0; e.g. 2 received invites and 3 received
            // donations give 5.
            val numFriendRequests = services.friends.value?.left?.receivedInvites?.size ?: 0
            val numShopMessages = services.shop.value?.shopItems?.left?.donationsReceived?.size ?: 0
            val numMessages = numFriendRequests + numShopMessages

            with (target) {
                (findCachedView(R.id.profile_messages_indicator) as TextView?)?.let {
                    // A total of 0 hides the indicator, while the text is still updated either
                    // way.
                    it.visibility = if (numMessages <= 0) View.GONE else View.VISIBLE
                    it.text = numMessages.toString()
                }
            }
        }

        @JvmStatic
        fun updateAddFriendsBadge(target: ProfileFragment) {
            val services = SupercellId.sharedServices
            val account = services.profile.value
            // Nothing changes until a profile is loaded and the fragment is added, so the badge
            // keeps its last state until then.
            if (account != null && target.isAdded) {
                val friendCount = SupercellIdController.countOnlineIngameFriends()

                with(target) {
                    (findCachedView(R.id.addFriendsButtonPlusSign) as ImageView?)?.let {
                        it.visibility = if (friendCount <= 0) View.VISIBLE else View.GONE
                    }
                    (findCachedView(R.id.addFriendsButtonNotification) as TextView?)?.let {
                        it.visibility = if (friendCount > 0) View.VISIBLE else View.GONE
                    }
                    (findCachedView(R.id.addFriendsButtonNotification) as TextView?)?.let {
                        it.text = friendCount.toString()
                    }
                }

            }
        }
    }

    /**
     * Written to the state bundle under "selectedTab"; restoring applies the stored index to the
     * pager, not to this field.
     */
    var selectedTab = 0

    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun animateTransition(view: View, transition: FragmentTransition, enter: Boolean) {
        super.animateTransition(view, transition, enter)

        // When x_2.p(resources) is true, only the base class animation runs.
        if (x_2.p(resources)) return

        when (transition) {
            // The three header views start hidden and fade in over 175 ms after a 175 ms delay, so
            // they are fully visible at 350 ms; missing views are dropped by listOfNotNull.
            FragmentTransition.SLIDE_IN -> {
                // Profile header animation for slide+fade
                listOfNotNull(
                    findCachedView(R.id.profile_image_container),
                    findCachedView(R.id.online_status_indicator),
                    findCachedView(R.id.online_status_text)
                ).forEach {
                    it.alpha = 0f
                    it.animate()
                            .alpha(1f)
                            .setStartDelay(175)
                            .setDuration(175)
                            .setInterpolator(Easings.easeInOut)
                            .start()
                }
            }

            // The avatar scales in over 175 ms, while the status views wait 475 ms and fade for
            // 175 ms, ending at 650 ms.
            FragmentTransition.FADE_IN -> {
                (findCachedView(R.id.profile_image_container) as FrameLayout?)?.let {
                    it.animateScaleIn(175)
                }

                listOfNotNull(
                    findCachedView(R.id.online_status_indicator),
                    findCachedView(R.id.online_status_text)
                ).forEach {
                    it.alpha = 0f
                    it.animate()
                            .alpha(1f)
                            .setStartDelay(475)
                            .setDuration(175)
                            .setInterpolator(Easings.easeInOut)
                            .start()
                }
            }

            // Same pattern with longer timings: a 300 ms scale for the avatar, and a status fade
            // from 600 ms to 775 ms.
            FragmentTransition.ENTER -> {
                (findCachedView(R.id.profile_image_container) as FrameLayout?)?.let {
                    it.animateScaleIn(300)
                }

                listOfNotNull(
                    findCachedView(R.id.online_status_indicator),
                    findCachedView(R.id.online_status_text)
                ).forEach {
                    it.alpha = 0f
                    it.animate()
                            .alpha(1f)
                            .setStartDelay(600)
                            .setDuration(175)
                            .setInterpolator(Easings.easeInOut)
                            .start()
                }
            }

            else -> Unit
        }
    }

    override fun animateSlideIn(view: View, transition: ExitTransition, swipeBack: Boolean, completionCallback: Signal<Boolean>) {
        // On a slide-out, the header views fade from fully visible to hidden over 175 ms with no
        // delay; the base call then runs and receives the completion signal.
        if (!x_2.p(resources) && transition == ExitTransition.SLIDE_OUT) {
            // Profile header fading out when switching from profile fragment
            listOfNotNull(
                    findCachedView(R.id.profile_image_container),
                    findCachedView(R.id.online_status_indicator),
                    findCachedView(R.id.online_status_text)
            ).forEach {
                it.alpha = 1f
                it.animate()
                        .setStartDelay(0)
                        .setDuration(175)
                        .alpha(0f)
                        .setInterpolator(Easings.easeInOut)
                        .start()
            }
        }

        super.animateSlideIn(view, transition, swipeBack, completionCallback)
    }

    fun findCachedView(viewId: Int): View? {
        // Same cache rule as elsewhere: only found views are stored, and the cache is emptied in
        // onDestroyView.
        return viewCache[viewId] ?: getView()
                ?.findViewById<View>(viewId)
                ?.also { viewCache[viewId] = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (findCachedView(R.id.profile_settings_button) as ImageButton?)?.setOnClickListener {
            openSettings(this)
        }

        (findCachedView(R.id.profile_messages_button) as ImageButton?)?.setOnClickListener {
            openMessages(this)
        }

        (findCachedView(R.id.profile_image) as MyAvatarView?)?.setOnClickListener {
            openProfileImageEditor(this)
        }

        // The child fragment manager makes the tab pages children of this fragment.
        val adapter = TabPagerAdapter2(childFragmentManager, tabDefinitions)
        (findCachedView(R.id.tab_pager) as FlowPager).setAdapter(adapter)

        val addFriendsButton = findCachedView(R.id.addFriendsButton) as View
        addFriendsButton.setOnClickListener {
            openInviteFriends(this@ProfileFragment)
        }
        (findCachedView(R.id.tab_pager) as FlowPager).addOnPageChangeListener(AddFriendsButtonCallback(this@ProfileFragment, addFriendsButton))

        // Setup tabs
        val tabsView = findCachedView(R.id.tabs) as LinearLayout?
        tabsView?.let {
            // Collects the tab strip's child views in child order, skipping nulls.
            val tabs = ArrayList((0 until it.childCount).mapNotNull { index -> it.getChildAt(index) })
            c5_2.k(context, tabs, tabDefinitions)
            c5_2.e(context, tabs, PageFactory.SECOND_PAGE_FACTORY, findCachedView(R.id.tab_pager) as FlowPager, TabClickHandler(this))
        }

        // Replays each service's current value through its observer, so the screen reflects
        // existing data before any change event.
        val services = SupercellId.sharedServices
        accountObserver.invoke(services.profile.value)
        profileObserver.invoke(services.friends.value)
        friendsObserver.invoke(services.shop.value)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        with(SupercellId.sharedServices) {
            profile.addListener(accountObserver)
            friends.addListener(profileObserver)
            // Only this fragment listens to clientState; onDetach removes all four listeners with
            // the same instances.
            clientState.addListener(inboxObserver)
            shop.addListener(friendsObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overdraw size is taken as a positive value, e.g. 12 px: a -12 top margin pulls the
        // view up and +12 top padding keeps its content where it was.
        if (!x_2.p(resources)) {
            // Body-overdraw
            with(abs(resources.getDimensionPixelSize(R.dimen.body_overdraw))) {
                view.marginLayoutParams?.apply {
                    topMargin = -this@with
                }
                view.setPadding(view.paddingLeft, view.paddingTop + this, view.paddingRight, view.paddingBottom)
            }
        }

        (findCachedView(R.id.profile_image) as MyAvatarView?)?.let {
            it.whenLaidOut(PresenceCallback(this, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDetach() {
        // Mirrors onAttach and runs before the base onDetach.
        with(SupercellId.sharedServices) {
            friends.removeListener(profileObserver)
            profile.removeListener(accountObserver)
            clientState.removeListener(inboxObserver)
            shop.removeListener(friendsObserver)
        }
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This key is the one onViewStateRestored looks for.
        outState.putInt("selectedTab", selectedTab)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores only when the key exists; the stored index goes to the pager unchanged.
        if (savedInstanceState?.containsKey("selectedTab") == true) {
            val index = savedInstanceState.getInt("selectedTab")
            (findCachedView(R.id.tab_pager) as FlowPager).setCurrentItem(index)
        }
    }

    override fun onStart() {
        super.onStart()

        // Looks for a HeadLoggedInFragment in the head container of the parent manager; if none is
        // found, this block is skipped.
        parentFragmentManager.fragments.filter { it.id == R.id.head }.filterIsInstance(HeadLoggedInFragment::class.java).firstOrNull()?.let {
            // Only a non-negative remembered tab index is restored
            it.lastTabIndex?.takeIf { index -> index.toInt() >= 0 }?.toInt()?.let {
                (findCachedView(R.id.tab_pager) as FlowPager).setCurrentItem(it)
            }
            // Cleared after use, so a later onStart does not reapply it.
            it.lastTabIndex = null

            it.setupTabs(findCachedView(R.id.tab_pager) as FlowPager)
            // The head fragment is linked to the pager first, then told which page is current.
            it.selectTab((findCachedView(R.id.tab_pager) as FlowPager).currentItem)
        }

        (findCachedView(R.id.tabs) as LinearLayout?)?.let {
            val tabs = (0 until it.childCount).mapNotNull { index -> it.getChildAt(index) }
            // The tab views are updated with the current pager index, passing false as the last
            // argument.
            c5_2.g(context, tabs, tabDefinitions, (findCachedView(R.id.tab_pager) as FlowPager).currentItem, false)
        }
    }

    override fun onStop() {
        parentFragmentManager.fragments.filter { it.id == R.id.head }.filterIsInstance(HeadLoggedInFragment::class.java).firstOrNull()?.let {
            // Undoes the onStart link by handing null in place of the pager.
            it.setupTabs(null)
        }

        super.onStop()
    }

    /**
     * Each observer is created once per instance; profileObserver and inboxObserver are separate
     * FragmentRefreshAction objects, so each removeListener call targets its own instance.
     */
    val accountObserver: (ProfileSource?) -> Unit = { ProfileUiUpdater(this, 0).invoke(it) }
    val profileObserver = FragmentRefreshAction(this)
    val inboxObserver = FragmentRefreshAction(this)
    val friendsObserver: (ShopData?) -> Unit = { TabIndicatorUpdater(this, 0).invoke(it) }

}
