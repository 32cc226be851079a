/*
 * Settings page that fills the version and contact labels, attaches click handlers to its buttons
 * and switches, and sets the two privacy switches from the current profile. Views are looked up
 * through findCachedView, whose map is emptied in onDestroyView. The profile listener is added in
 * onResume and removed in onPause, so it is registered only while the page is resumed. A switch
 * click reads the switch's checked state and passes a request built from it to one of two
 * UiSubscriber launchers, each with its own error handler.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import analytics.AnalyticsTracker
import app.callbacks.CleanupAction
import app.account.flow.DispatchClickListener
import app.account.flow.ProfileClickListener
import app.authentication.ServiceHelpers
import app.callbacks.AccountViewBinder
import app.callbacks.OnErrorCallback
import app.dialogs2.ActionClickListener2
import app.friends2.InviteDialogs
import app.notification.SettingsLinkClickListener
import app.dialogs2.TabFragment
import app.friends3.ProfileSource
import app.friends4.SetProfileResponse
import app.ui.RemoteConfigKey
import app.ui.UiSubscriber
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment
import faq.FaqFragment
import accountswitcher.ProfileSelectorFragment
import com.sellerex.id.ui.tutorial.TutorialFragment
import com.sellerex.id.view.Switch
import app.email.EmailFragmentFactory
import lanrorex.ChangeAccountProtectionDialog
import lanrorex.ClickActionHandler
import lanrorex.ProtectionConfirmClickListener
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.LinkedHashMap

class GeneralSettingsFragment : TabFragment() {

    /**
     * Lookup cache for findCachedView, keyed by view resource id and filled lazily.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * The same instance is passed to addListener in onResume and to removeListener in onPause,
     * which lets the removal match the registration.
     */
    val profileListener = AccountViewBinder(this, 2) as (ProfileSource?) -> Unit
    /**
     * Runs online-status requests; the result is passed to IgnoreResultCallback and errors go to
     * OnErrorCallback with this fragment and 1.
     */
    internal val onlineStatusLauncher = UiSubscriber<SetProfileResponse>(IgnoreResultCallback, OnErrorCallback(this, 1))
    /**
     * Runs friend-request setting requests, with errors routed to FriendRequestsErrorHandler for
     * this fragment.
     */
    internal val friendRequestsLauncher = UiSubscriber<SetProfileResponse>(IgnoreResultCallback, FriendRequestsErrorHandler(this))

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Returns the cached view, or else searches the fragment's root view and caches the hit. It
     * returns null when no view has been created or the id is not found, and misses are not
     * stored, so a later call searches again.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val root = view ?: return null
        val found = root.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_general_page, container, false)
    }

    /**
     * Emptying the cache after the view is destroyed keeps views of the old layout from being
     * returned once a new layout is inflated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        SupercellId.sharedServices.profile.removeListener(profileListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val supercellId = SupercellId

        supercellId.sharedServices.profile.addListener(profileListener)

        val profileSource = supercellId.sharedServices.profile.value as ProfileSource?
        val profile       = profileSource?.resolveProfile()

        // With no resolved profile the switches keep whatever state they already show.
        if ( profile == null ) return

        // Each switch shows the inverse of its stored flag: a profile with forcedOfflineStatus
        // true shows the online switch unchecked.
        val onlineStatus = !profile.forcedOfflineStatus
        val receiveFriendRequests = !profile.blockIncomingFriendRequests

        ( findCachedView(R.id.onlineStatusSwitch) as Switch ).isChecked = onlineStatus
        ( findCachedView(R.id.receiveFriendRequestsSwitch) as Switch ).isChecked = receiveFriendRequests
    }
    
    /**
     * Sets up the labels, then the click handlers. The version label joins versionString and the
     * config's versionSuffix, separated by spaces.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val supercellId = SupercellId

        // Version
        ( findCachedView(R.id.versionLabel) as TextView ).text = "Version ${supercellId.versionString} ${supercellId.sharedServices.config.versionSuffix}"
        ( findCachedView(R.id.contact_detail_label) as TextView ).text = supercellId.sharedServices.email

        // General
        ( findCachedView(R.id.switchAccountButton) as LinearLayout ).setOnClickListener(ActionClickListener2(3, this))
        ( findCachedView(R.id.logOutButton) as LinearLayout ).setOnClickListener { onLogOutClick(this) }

        // Account
        ( findCachedView(R.id.change_name_button) as Button ).setOnClickListener(ProfileClickListener(this, 1))
        ( findCachedView(R.id.change_email_button) as Button ).visibility = if (supercellId.getRemoteConfigurationBoolean(RemoteConfigKey.EMAIL_CHANGE)) View.VISIBLE else View.GONE
        ( findCachedView(R.id.change_email_button) as Button ).setOnClickListener(app.account.flow.ActionClickListener(this, 1))

        ( findCachedView(R.id.account_recovery_button) as Button ).setOnClickListener(DispatchClickListener(this, 1))

        // Info
        (findCachedView(R.id.infoButtonSupercellId) as FrameLayout ).setOnClickListener(SettingsLinkClickListener(this, 1))
        (findCachedView(R.id.infoButtonFaq) as FrameLayout ).setOnClickListener(OkCancelClickListener(this, 0))
        (findCachedView(R.id.infoButtonTutorial) as FrameLayout ).setOnClickListener(ActionClickListener(this, 0))
        (findCachedView(R.id.onlineStatusSwitch) as Switch ).setOnClickListener { onOnlineStatusSwitchClick(this) }
        (findCachedView(R.id.receiveFriendRequestsSwitch) as Switch ).setOnClickListener { onFriendRequestsSwitchClick(this) }

        // CacheUpdateHandler is not involved here: the help action is CleanupAction when the
        // self-help portal is available. Otherwise it is OpenGameHelpAction, or null when
        // gameHelpLink is null or does not parse.
        val web = if (supercellId.isSelfHelpPortalAvailable) CleanupAction(this, 1) else {
            val gameHelpLink = supercellId.sharedServices.config.gameHelpLink
            // The help button is only shown for a well-formed link
            val validUrl = gameHelpLink != null && try {
                // The URL constructor throws MalformedURLException for an unparsable string, for
                // example one with no protocol part. The object is built only for this check and
                // then discarded.
                URL(gameHelpLink)
                true
            } catch (e: MalformedURLException) {
                false
            }
            if (validUrl) OpenGameHelpAction(this) else null
        }
        // A non-null action is wrapped in lanrorex.DispatchClickListener with 3. A null action
        // hides the help button and its spacer.
        if (web != null) {
            (findCachedView(R.id.infoButtonHelp) as FrameLayout ).setOnClickListener(lanrorex.DispatchClickListener(web, 3))
        } else {
            // The !! throws NullPointerException if the layout has no infoSpacerHelp view.
            findCachedView(R.id.infoSpacerHelp)!!.visibility = View.GONE
            (findCachedView(R.id.infoButtonHelp) as FrameLayout ).visibility = View.GONE
        }
        (findCachedView(R.id.infoButtonTermsOfService) as FrameLayout ).setOnClickListener(ProtectionConfirmClickListener(3, this))
        (findCachedView(R.id.infoButtonPrivacyPolicy) as FrameLayout ).setOnClickListener { onPrivacyPolicyClick(this) }
    }

    companion object {
        const val defaultValue = 0

        /**
         * Asks for confirmation; the confirm dialog logs out and closes the window.
         */
        @JvmStatic
        fun onLogOutClick(generalSettingsFragment: GeneralSettingsFragment) {
            // The dialog is shown only when x_2.h returns a non-null value for the fragment. The
            // confirm listener passes its argument to ClickActionHandler.ANALYTICS_CLICK.
            x_2.h(generalSettingsFragment)?.showDialog(InviteDialogs.createAccountConfirmDialog().apply {
                setConfirmListener { ClickActionHandler.ANALYTICS_CLICK(it) }
            }, "popupDialog")
        }

        /**
         * Opens the privacy policy address from the localization, like the terms of service
         * button. When the key is absent nothing happens.
         */
        @JvmStatic
        fun onPrivacyPolicyClick(generalSettingsFragment: GeneralSettingsFragment) {
            // The early return also skips the analytics event, so nothing is tracked when the key
            // is missing.
            val url = SupercellId.sharedServices.localization.getText("account_settings_info_pp_url") ?: return
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Settings", "click")
            x_2.h(generalSettingsFragment)?.let { x_2.x(it, url) }
        }

        @JvmStatic
        fun onOnlineStatusSwitchClick(generalSettingsFragment: GeneralSettingsFragment) {
            val onlineStatusSwitch = (generalSettingsFragment.findCachedView(R.id.onlineStatusSwitch) as Switch)
            // The checked state read at click time becomes the flag of the request.
            val onlineStatus = onlineStatusSwitch.isChecked

            AnalyticsTracker.track(SupercellId, "Settings", "click")

            // The request is launched only while the fragment has a view.
            val view = generalSettingsFragment.view
            if (view != null) {
                generalSettingsFragment.onlineStatusLauncher.launch(PlayerInfoEmailFlagRequest(onlineStatus))
            }
        }

        @JvmStatic
        fun onFaqClick(generalSettingsFragment: GeneralSettingsFragment) {
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Settings", "click")

            // Navigation runs only when x_2.h returns a non-null value for the fragment.
            x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, FaqFragment.BackStackEntry(true)) }
        }

        @JvmStatic
        fun onTutorialClick(generalSettingsFragment: GeneralSettingsFragment) {
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Settings", "click")

            x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, TutorialFragment.BackStackEntry(false)) }
        }

        @JvmStatic
        fun onSwitchAccountClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics, "Settings", "click")

            // The profile selector is opened with both BackStackEntry flags set to true.
            x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, ProfileSelectorFragment.BackStackEntry(true, true)) }
        }

        @JvmStatic
        fun onChangeContactClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics, "Settings", "click")

            // When the shared email is null nothing opens, but the analytics event above has
            // already been tracked.
            val contact = supercellId.sharedServices.email

            if (contact != null) {
                // The email dialog starts with the current contact, and its confirm callback is
                // routed to EmailChangeDecisionHandler for this fragment.
                x_2.h(generalSettingsFragment)?.let { it.showDialog(EmailFragmentFactory.newInstance(contact).apply { confirmCallback =
                    EmailChangeDecisionHandler(generalSettingsFragment)
                }, "popupDialog") }
            }
        }

        @JvmStatic
        fun onChangeNameClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            val profileSource = supercellId.sharedServices.profile.value as ProfileSource?
            val profile = profileSource?.resolveProfile()
            // Renaming is allowed when nameChangeAllowed is not after the current time, so a time
            // equal to now passes. If nameChangeAllowed is tomorrow, after(now) is true and the
            // cannot_change_nickname error opens instead. A null profile takes the error path as
            // well, and that path tracks no analytics.
            if (profile != null && !profile.let { (it.nameChangeAllowed) }.after(Date())) {
                AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics, "Settings", "click")

                // The nickname dialog comes from SubscriptionsFragmentFactory with the profile's
                // current name, and its result goes to NicknameDialogResultHandler.
                x_2.h(generalSettingsFragment)?.let { it.showDialog(SubscriptionsFragmentFactory.newInstance(profile.let { (it.name) }).apply { resultCallback =
                    NicknameDialogResultHandler(generalSettingsFragment)
                }, "popupDialog") }
            } else {
                x_2.h(generalSettingsFragment)?.showErrorMessageDialog("cannot_change_nickname", null)
            }
        }

        @JvmStatic
        fun onAccountProtectionClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics, "Settings", "click")

            val profileSource = supercellId.sharedServices.profile.value as ProfileSource?
            val profile = profileSource?.resolveProfile()
            val accountProtection = profile?.accountProtection

            // The protection dialog needs both an existing accountProtection value and the
            // ACCOUNT_PROTECTION_DEACTIVATE_ENABLED remote flag. Otherwise the LanroRex flow is
            // opened with the shared email, or nothing happens when that email is null.
            if (accountProtection != null && supercellId.getRemoteConfigurationBoolean(RemoteConfigKey.ACCOUNT_PROTECTION_DEACTIVATE_ENABLED)) {
                x_2.h(generalSettingsFragment)?.let { it.showDialog(ChangeAccountProtectionDialog().apply { onActionSelected =
                    AccountProtectionDecisionHandler(generalSettingsFragment)
                }, "popupDialog") }
            } else {
                val email = supercellId.sharedServices.email

                if (email == null) return

                x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, LanroRexFlowFragment.BackStackEntry(IdLanroRexDetails(email))) }
            }
        }

        @JvmStatic
        fun onFriendRequestsSwitchClick(generalSettingsFragment: GeneralSettingsFragment) {
            val friendRequestsSwitch = (generalSettingsFragment.findCachedView(R.id.receiveFriendRequestsSwitch) as Switch)
            // The checked state read at click time is passed as the friend-request flag.
            val allowFriendRequests = friendRequestsSwitch.isChecked

            AnalyticsTracker.track(SupercellId, "Settings", "click")

            val view = generalSettingsFragment.view
            // As with the online switch, the request is launched only while the fragment has a
            // view.
            if (view != null) {
                generalSettingsFragment.friendRequestsLauncher.launch(PlayerInfoOtherFlagRequest(allowFriendRequests))
            }
        }
    }
}
