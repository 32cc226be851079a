/*
 * In-game screen for inviting friends: sharing a profile link, opening friend requests, scanning a
 * friend's code and showing an info tooltip for the user's code. Profile and friends observers are
 * registered in onAttach and removed in onDetach, so they live longer than the view, and
 * onViewCreated also calls them once with the current values. Each click handler tracks the same
 * analytics event and acts only when x_2.h(this) returns an activity. onViewCreated loads an
 * account or app icon, wires the buttons, hides scanning when the camera check fails and requests
 * a friends refresh.
 */
package app.friends2

import analytics.trackEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.p0_2
import androidx.recyclerview.widget.x_2
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedFragment
import lanrorex.DispatchClickListener
import lanrorex.ProtectionConfirmClickListener
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.ingame.addfriends.IngameFriendRequestsFragment
import ui.scancode.ScanCodeFragment
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class InGameInviteFriendsFragment : AnimatedFragment() {

    /**
     * Blocks repeated share taps until the next onResume resets it.
     */
    var shareInProgress = false

    val viewCache = LinkedHashMap<Int, View>()
    /**
     * Both get 0 as their second argument; their lifetime spans attach to detach, not the view.
     */
    internal val accountObserver = ProfileUpdateHandler(this, 0)
    internal val relationshipObserver = FriendsUpdateHandler(this, 0)

    fun onMyCodeInfoClick(anchor: View) {
        SupercellId.sharedServices.analytics.trackEvent("In-game - Invite Friends", "click")
        x_2.h(this)?.let { activity ->
            InviteDialogs.showMyCodeInfoDialog(activity, anchor)
        }
    }

    /**
     * Without a universal link it returns before setting the flag, so a later tap can try again.
     */
    fun onShareClick() {
        if (shareInProgress) return
        val services = SupercellId.sharedServices
        services.analytics.trackEvent("In-game - Invite Friends", "click")
        val link = services.profile.value?.resolveProfile()?.universalLink ?: return
        // Set before the activity check; if x_2.h returns null the flag stays true until onResume.
        shareInProgress = true
        x_2.h(this)?.let { activity ->
            val builder = androidx.core.app.ShareCompat.IntentBuilder(activity)
            builder.setType("text/plain")
            val shareTitle = services.localization.getText("account_invite_friends_share_title") ?: ""
            builder.setChooserTitle(shareTitle)
            builder.setText(link)
            builder.startChooser()
        }
    }

    /**
     * Both navigation handlers push a new BackStackEntry through MainActivity.navigateTo.
     */
    fun onFriendRequestsClick() {
        SupercellId.sharedServices.analytics.trackEvent("In-game - Invite Friends", "click")
        x_2.h(this)?.let { activity ->
            MainActivity.navigateTo(activity, IngameFriendRequestsFragment.BackStackEntry())
        }
    }

    fun onScanCodeClick() {
        SupercellId.sharedServices.analytics.trackEvent("In-game - Invite Friends", "click")
        x_2.h(this)?.let { activity ->
            MainActivity.navigateTo(activity, ScanCodeFragment.BackStackEntry())
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val services = SupercellId.sharedServices
        services.profile.addListener(accountObserver)
        services.friends.addListener(relationshipObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ingame_add_friend, parent, false)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        val services = SupercellId.sharedServices
        // An account that is not full gets the app icon; a full account gets the account icon.
        val showAppIcon = !services.hasFullAccount()

        val nameLabel = findCachedView(R.id.profile_name) as WidthAdjustingMultilineTextView?
        if (nameLabel != null) {
            // Holds the label weakly, so an image load finishing after the view is destroyed does
            // not keep the label reachable.
            val userInfoRef = WeakReference(nameLabel)
            // With a game value of "abc" this gives "AppIcon_abc.png"; a full account always gets
            // "AccountIcon.png".
            val iconName = if (showAppIcon) "AppIcon_" + services.config.game + ".png" else "AccountIcon.png"
            services.assets.loadImage(iconName, IconScaler(userInfoRef, showAppIcon))
        }

        val infoButton = findCachedView(R.id.my_code_info_button) as ImageButton?
        infoButton?.setOnClickListener(DispatchClickListener(this, 1))

        // When p0_2.a returns false for the camera feature string the row is set to GONE, so it
        // takes no space; otherwise it gets a click listener.
        if (p0_2.a(view.context, "android.hardware.camera")) {
            (findCachedView(R.id.scan_friends_code) as LinearLayout)
                .setOnClickListener(ProtectionConfirmClickListener(1, this))
        } else {
            (findCachedView(R.id.scan_friends_code) as LinearLayout).visibility = View.GONE
        }

        (findCachedView(R.id.share_invite) as LinearLayout)
            .setOnClickListener { onShareClick() }
        (findCachedView(R.id.friend_requests) as ConstraintLayout)
            .setOnClickListener { onFriendRequestsClick() }

        // Feeds the current values in at once so the new view reflects profile and friends state
        // without waiting for a change.
        accountObserver.invoke(services.profile.value)
        relationshipObserver.invoke(services.friends.value)
        services.friends.getFriends()
    }

    override fun onResume() {
        super.onResume()
        shareInProgress = false
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Observers stay registered after the view is destroyed; they must cope with findCachedView
     * returning null until onDetach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDetach() {
        super.onDetach()
        val services = SupercellId.sharedServices
        services.profile.removeListener(accountObserver)
        services.friends.removeListener(relationshipObserver)
    }

    companion object {
        /**
         * JvmStatic wrappers let the two handlers be called as static methods on the class.
         */
        @JvmStatic
        fun onMyCodeInfoClick(fragment: InGameInviteFriendsFragment, anchor: View) = fragment.onMyCodeInfoClick(anchor)

        @JvmStatic
        fun onScanCodeClick(fragment: InGameInviteFriendsFragment) = fragment.onScanCodeClick()
    }
}
