/*
 * Shows the head panel of the landscape profile screen: it inflates the layout, attaches click
 * handlers, loads the name-label icon and sets up the tab row. Views are looked up through
 * findCachedView and kept in viewCache until onDestroyView clears it. onViewCreated registers
 * listeners on the shared profile, friends and shop services, and onDestroyView removes those same
 * instances. The selected tab is saved in the instance state, restored in onActivityCreated and
 * reapplied by selectTab in onResume. The companion functions take the fragment as an argument to
 * update the messages badge, open the invite info dialog or navigate to the profile image editor.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import analytics.trackEvent
import app.callbacks.DelegateCallback
import app.callbacks.ProfileViewUpdater
import app.friends2.InviteDialogs
import app.profile.ProfileFragment
import app.ui.endMargin
import app.ui.whenLaidOut
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.ref.WeakReference

class HeadLoggedInFragment : AnimatedFragment() {
    /**
     * Holds the value last passed to selectTab. It is saved under "selectedTab" and reapplied on
     * every resume.
     */
    var selectedTab = 0

    var lastTabIndex: Int? = null
    var animating = false

    var tabAnimator: ValueAnimator? = null

    /**
     * Maps view ids to views found under the current root. It is cleared with the view, so views
     * from a destroyed hierarchy are not returned.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * These are created once per fragment, because removeListener in onDestroyView must receive
     * the same instances that addListener got in onViewCreated.
     */
    @Suppress("UNCHECKED_CAST")
    val accountListener = ProfileViewUpdater(this, 1) as (Any?) -> Unit
    val profileListener = DialogActionLambda(this, 0)
    val messagesListener = DelegateCallback(this, 2)

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Runs the base transition, then hands a ToolbarAnimator for the same transition to
     * whenLaidOut on the view.
     */
    override fun animateTransition(view: View, animation: FragmentTransition, forward: Boolean) {
        super.animateTransition(view, animation, forward)
        view.whenLaidOut(ToolbarAnimator(this, animation))
    }

    /**
     * Uses the cached view if there is one. Otherwise it searches the fragment's root and caches
     * what it finds. If there is no root or no match, it returns null and caches nothing, so a
     * later call searches again.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    /**
     * Passes the tab bar's children, in order, with the profile tab definitions to c5_2.k. It then
     * passes them with the pager and a TabSelectedAction to c5_2.e. Nothing happens if the tab bar
     * is missing.
     */
    fun setupTabs(pager: FlowPager?) {
        val psnTabs = findCachedView(R.id.head_tab_bar) as FrameLayout?
        if (psnTabs != null) {
            val psnTabViews = (0 until psnTabs.childCount).mapNotNull { psnTabs.getChildAt(it) }
            c5_2.k(requireContext(), ArrayList(psnTabViews), ProfileFragment.tabDefinitions)
            val context = requireContext()
            val pageListener = TabSelectedAction(pager, this)
            c5_2.e(context, ArrayList(psnTabViews), DefaultValueLambda, pager, pageListener)
        }
    }

    /**
     * Stores viewTag and marks each button selected only when viewTag equals its code:
     * selectTab(-2) selects messages and deselects settings. The tab views, definitions and
     * viewTag then go to c5_2.g. If the tab bar is missing, selectedTab is left unchanged.
     */
    fun selectTab(viewTag: Int) {
        val psnTabs = findCachedView(R.id.head_tab_bar) as FrameLayout?
        if (psnTabs != null) {
            val psnTabViews = (0 until psnTabs.childCount).mapNotNull { psnTabs.getChildAt(it) }
            selectedTab = viewTag

            // -1 marks the settings button as selected, -2 the messages button.
            (findCachedView(R.id.head_settings_button) as ImageButton?)?.let {
                it.isSelected = viewTag == -1
            }

            (findCachedView(R.id.head_messages_button) as ImageButton?)?.let {
                it.isSelected = viewTag == -2
            }

            c5_2.g(requireContext(), psnTabViews, ProfileFragment.tabDefinitions, viewTag, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val content = inflater.inflate(R.layout.fragment_head_logged_in_landscape, container, false)
        // Each new view starts with animating set to false.
        animating = false
        return content
    }

    /**
     * Removes the listeners before the base teardown. The cache is cleared afterwards so it does
     * not hold views of the old hierarchy.
     */
    override fun onDestroyView() {
        val id = SupercellId
        id.sharedServices.shop.removeListener(messagesListener)
        id.sharedServices.friends.removeListener(profileListener)
        id.sharedServices.profile.removeListener(accountListener)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("selectedTab", selectedTab)
        super.onSaveInstanceState(outState)
    }

    /**
     * onActivityCreated runs before onResume, so a restored selectedTab is applied here.
     */
    override fun onResume() {
        super.onResume()
        selectTab(selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.head_settings_button) as ImageButton?)
            ?.setOnClickListener(MultiActionClickListener(this, 0))

        (findCachedView(R.id.head_messages_button) as ImageButton?)
            ?.setOnClickListener(NavigationClickListener(this, 0))

        (findCachedView(R.id.head_my_code_info_button) as ImageButton?)
            ?.setOnClickListener(SimpleActionClickListener(0, this))

        val id = SupercellId

        // The avatar gets a click listener only when the user is signed in.
        if (id.sharedServices.isSignedIn()) {
            (findCachedView(R.id.head_profile_image) as MyAvatarView?)
                ?.setOnClickListener(DelegatingClickListener(this))
        }

        // A signed-out user gets the game's app icon: for config game G the path is
        // "AppIcon_G.png". A signed-in user gets "AccountIcon.png". The label is held weakly so
        // the load callback does not keep it alive.
        val useAppIcon = !id.sharedServices.isSignedIn()
        val nameLabel = findCachedView(R.id.head_profile_name) as WidthAdjustingMultilineTextView?
        if (nameLabel != null) {
            val ref = WeakReference(nameLabel)
            val iconPath = if (useAppIcon) {
                "AppIcon_" + id.sharedServices.config.game + ".png"
            } else {
                "AccountIcon.png"
            }
            id.sharedServices.assets.loadImage(iconPath, LoadIconAction(ref, useAppIcon))
        }

        // Sets up the tabs with no pager, so TabSelectedAction receives null.
        setupTabs(null)
        val resources = resources

        // Root and profile content get an end margin of minus the shadow width and the same amount
        // added to end padding. The view extends past its end while its content stays in place:
        // with an 8px shadow, the margin is -8 and padding 0 becomes 8.
        if (x_2.p(resources)) {
            val shadowWidth = resources.getDimensionPixelSize(R.dimen.head_shadow_width)

            val root = view.findViewById<FrameLayout>(R.id.root)
            if (root != null) {
                root.endMargin = -shadowWidth
                root.setPaddingRelative(
                    root.paddingStart,
                    root.paddingTop,
                    root.paddingEnd + shadowWidth,
                    root.paddingBottom
                )
            }

            val profileContent = view.findViewById<RelativeLayout>(R.id.head_profile_content)
            if (profileContent != null) {
                profileContent.endMargin = -shadowWidth
                profileContent.setPaddingRelative(
                    profileContent.paddingStart,
                    profileContent.paddingTop,
                    profileContent.paddingEnd + shadowWidth,
                    profileContent.paddingBottom
                )
            }

            val tabBar = view.findViewById<FrameLayout>(R.id.head_tab_bar)
            if (tabBar != null) {
                tabBar.endMargin = -shadowWidth
            }

            val insetEnd = view.resources.getDimensionPixelSize(R.dimen.tab_button_inset_end)

            val psnTabs = view.findViewById<FrameLayout>(R.id.head_tab_bar)
            if (psnTabs != null) {
                (0 until psnTabs.childCount).mapNotNull { psnTabs.getChildAt(it) }
                    .forEach {
                        // Each tab's end margin is shadowWidth minus insetEnd: an 8px shadow and a
                        // 12px inset give -4.
                        it.endMargin = -insetEnd + shadowWidth
                    }
            }
        }

        val id0 = SupercellId
        // These three additions are undone in onDestroyView. They are registered before getFriends
        // and refreshItemsIfStale are called.
        id0.sharedServices.profile.addListener(accountListener)
        id0.sharedServices.friends.addListener(profileListener)
        id0.sharedServices.shop.addListener(messagesListener)
        id0.sharedServices.friends.getFriends()

        if (id0.sharedServices.isSignedIn()) {
            // Shop items are refreshed only for a signed-in user.
            id0.sharedServices.shop.refreshItemsIfStale()
        }

        (findCachedView(R.id.head_profile_image) as MyAvatarView)
            .addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        (findCachedView(R.id.head_profile_content) as RelativeLayout)
            .addOnLayoutChangeListener(AvatarLayoutListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A tab saved by onSaveInstanceState overrides the default 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("selectedTab")) {
            selectedTab = savedInstanceState.getInt("selectedTab")
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        // Shows the sum of received invites and received donations on the messages button.
        @JvmStatic
        fun updateMessagesIndicator(n4: HeadLoggedInFragment) {
            val id = SupercellId
            val friends = id.sharedServices.friends.value?.left
            val outputPortIndex = friends?.receivedInvites?.size ?: 0

            val items = id.sharedServices.shop.value?.shopItems?.left
            val size1 = items?.donationsReceived?.size ?: 0

            val sum = outputPortIndex + size1
            val view = n4.findCachedView(R.id.head_messages_indicator) as TextView?
            view?.let {
                it.visibility = if (sum <= 0) View.GONE else View.VISIBLE
                it.text = sum.toString()
            }
        }

        @JvmStatic
        fun onInviteClick(fragment: HeadLoggedInFragment, view: View) {
            trackEvent(SupercellId.sharedServices.analytics, "Invite Friends", "click")
            val activity = x_2.h(fragment)
            activity?.let { InviteDialogs.showMyCodeInfoDialog(it, view) }
        }

        @JvmStatic
        fun openProfileEditor(fragment: HeadLoggedInFragment) {
            val activity = x_2.h(fragment)
            activity?.let {
                val backStackEntry = ProfileImageEditorFragment.BackStackEntry()
                MainActivity.navigateTo(it, backStackEntry)
            }
        }
    }
}
