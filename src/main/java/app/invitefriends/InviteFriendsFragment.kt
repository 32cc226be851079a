/*
 * Drives the invite screen. It inflates the layout and wires click handlers for sharing an invite
 * link, scanning a code, opening the in-game friends list and showing the my-code info dialog. It
 * also keeps a badge with the count of online in-game friends. Three observers are registered with
 * shared services in onAttach and removed in onDetach. The friends and client-state observers both
 * call updateNotificationCount, which reads the count and shows or hides the badge. sharePending
 * is raised when a share starts and lowered in onResume, so repeated taps launch only one share
 * chooser.
 */
package app.invitefriends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.p0_2
import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedFragment
import app.friends3.ProfileSource
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import ui.scancode.ScanCodeFragment
import com.sellerex.id.view.SubPageTabLayout
import java.lang.ref.WeakReference
import app.authentication.ServiceHelpers
import app.friends2.InviteDialogs
import androidx.core.app.ShareCompat

/**
 * Controller for the Invite Friends screen. It lets the user share an invite link, scan a friend's code and open
 * the in-game friends list.
 */
class InviteFriendsFragment : AnimatedFragment() {
    /**
     * Blocks repeated share taps until onResume() clears it.
     */
    var sharePending: Boolean = false
    /**
     * Handler built with this fragment and 0; it is registered on the profile service and also
     * invoked directly at the end of onViewCreated with the current profile.
     */
    val profileObserver = InviteProfileHandler(this, 0)

    /**
     * Runs on friends-service changes but ignores the value passed in and refreshes the badge from
     * the current profile; the isAdded guard skips work while the fragment is detached.
     */
    val inviteCountObserver: (Any?) -> Unit = {
        if (isAdded) {
            updateNotificationCount(SupercellId.sharedServices.profile.value)
        }
    }

    /**
     * There is no isAdded check here because updateNotificationCount() checks it itself.
     */
    val ingameFriendsObserver: (Any?) -> Unit = {
        updateNotificationCount(SupercellId.sharedServices.profile.value)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each addListener here is undone in onDetach(), so add or remove them in pairs; otherwise
        // the services keep a reference to this fragment.
        SupercellId.sharedServices.profile.addListener(profileObserver)
        SupercellId.sharedServices.clientState.addListener(ingameFriendsObserver)
        SupercellId.sharedServices.friends.addListener(inviteCountObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invite_friends, container, false)

    override fun onDetach() {
        SupercellId.sharedServices.profile.removeListener(profileObserver)
        SupercellId.sharedServices.clientState.removeListener(ingameFriendsObserver)
        SupercellId.sharedServices.friends.removeListener(inviteCountObserver)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the share chooser resumes the fragment, so clearing the flag here lets
        // shareInvite run again.
        sharePending = false
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup header
        c5_2.d(view.findViewById<SubPageTabLayout>(R.id.toolbar_tabs), "account_invite_friends_title")

        // The title updater gets only a weak reference, so the config callback does not keep a
        // destroyed fragment reachable.
        val ref = WeakReference(this@InviteFriendsFragment)
        SupercellId.sharedServices.config.gameLocalizedName(GameNameTitleUpdater(ref))

        view.findViewById<ImageButton>(R.id.my_code_info_button)?.let {
            it.setOnClickListener { v -> onMyCodeInfoClicked(v) }
        }

        // The scan row gets a click handler only when p0_2.a returns true for the camera feature
        // name; otherwise it is set to GONE.
        if (p0_2.a(view.context, "android.hardware.camera")) {
            view.findViewById<LinearLayout>(R.id.scan_friends_code)
                .setOnClickListener { openScanCode() }
        } else {
            view.findViewById<LinearLayout>(R.id.scan_friends_code).visibility = View.GONE
        }

        view.findViewById<LinearLayout>(R.id.share_invite)
            .setOnClickListener { shareInvite() }

        if (SupercellId.isIngameFriendsEnabled()) {
            view.findViewById<ConstraintLayout>(R.id.invite_ingame_friends)
                .setOnClickListener { openIngameFriends() }
        } else {
            view.findViewById<ConstraintLayout>(R.id.invite_ingame_friends).visibility = View.GONE
        }

        // Update respective data
        profileObserver.invoke(SupercellId.sharedServices.profile.value)
        // Seeding with current values fills the badge at once instead of waiting for the next
        // friends change; this observer ignores the value it is given.
        inviteCountObserver.invoke(SupercellId.sharedServices.friends.value)
    }

    fun shareInvite() {
        // Every tap with the flag down logs the analytics event. The flag is raised only once a
        // universal link is found, so a tap with no profile or no link leaves sharing enabled.
        // Because the flag is set before x_2.h(this) is checked, it stays true until the next
        // onResume even when no chooser opens.
        if (!sharePending) {
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Invite Friends", "click")
            SupercellId.sharedServices.profile.value?.resolveProfile()
                ?.universalLink?.let { universalLink ->
                    sharePending = true

                    x_2.h(this)?.let {
                        ShareCompat.IntentBuilder(it).run {
                            setType("text/plain")
                            setChooserTitle(
                                SupercellId.sharedServices.localization.getText("account_invite_friends_share_title")
                                    .orEmpty()
                            )
                            setText(universalLink)
                            startChooser()
                        }
                    }
                }
        }
    }

    fun openIngameFriends() {
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Invite Friends", "click")
        x_2.h(this)?.let {
            MainActivity.navigateTo(it, IngameFriendsFragment.BackStackEntry())
        }
    }

    fun updateNotificationCount(profile: ProfileSource?) {
        // Returns without change when there is no profile, when the fragment is detached, or when
        // the view or its badge is absent.
        if (profile != null && isAdded) {
            val count = app.ui.SupercellIdController.countOnlineIngameFriends()
            val view = view?.findViewById<TextView>(R.id.invite_ingame_friends_notification)

            if (view != null) {
                // Example: 3 online friends shows the badge with text 3; 0 hides it, though its
                // text is still set to 0.
                view.visibility = if (count > 0) View.VISIBLE else View.GONE
                view.text = count.toString()
            }
        }
    }

    fun onMyCodeInfoClicked(v: View) {
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Invite Friends", "click")
        x_2.h(this)?.let {
            InviteDialogs.showMyCodeInfoDialog(it, v)
        }
    }

    fun openScanCode() {
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Invite Friends", "click")
        x_2.h(this)?.let {
            MainActivity.navigateTo(it, ScanCodeFragment.BackStackEntry())
        }
    }
}
