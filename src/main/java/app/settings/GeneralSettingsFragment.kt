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
import app.account.PrivacyPolicyClickListener
import app.buttons.ActionClickListener3
import app.buttons.OnFocusChangeListener1
import app.buttons.SettingsClickListener
import app.callbacks.AccountViewBinder
import app.callbacks.HelpLauncher
import app.callbacks.OnErrorCallback1
import app.clicks.ClickListener
import app.clicks.ClickListener1
import app.settings.OkCancelClickListener
import app.dialogs2.TabFragment
import app.friends3.ProfileSource
import app.friends4.SetProfileResponse
import app.listeners.ButtonClickListener1
import app.publicprofile.ErrorHandler
import app.services.requireServices
import app.ui.RemoteConfigKey
import app.ui.UiSubscriber
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment
import faq.FaqFragment
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment
import com.sellerex.id.ui.tutorial.TutorialFragment
import com.sellerex.id.view.Switch
import dialogs.changeContactDialog
import dialogs.changeNicknameDialog
import dialogs.deactivateAccountProtectionDialog
import login2.SwitchClickListener
import login2.ToggleClickListener
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.LinkedHashMap

/**
 * General settings page. The profile listener is registered only between onResume and onPause.
 * Both switch results go through their own UiSubscriber.
 */
class GeneralSettingsFragment : TabFragment() {

    /**
     * Holds views looked up by id for the current view hierarchy. It is emptied in onDestroyView,
     * so a recreated view never gets views from the old one.
     */
    val viewCache = LinkedHashMap<Int, View>()
    val profileListener = AccountViewBinder(this, 2)
    val onlineStatusLauncher = UiSubscriber<SetProfileResponse>(OnlineStatusResultHandler, OnErrorCallback1(this, 1))
    val friendRequestsLauncher = UiSubscriber<SetProfileResponse>(IgnoreResultCallback, ErrorHandler(this, 2))

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        requireServices(SupercellId)
    }

    /**
     * Returns null when the fragment has no view or the id is not in it. Misses are not stored, so
     * a later call looks again.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be handed out for the next
        // one.
        clearViewCache()
    }

    override fun onPause() {
        // This pairs with addListener in onResume, so profile updates only reach the page while it
        // is resumed.
        SupercellId.sharedServices.profileState().removeListener(profileListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val supercellId = SupercellId

        // The listener is added before the current value is read, so a change that arrives after
        // this read still reaches the page.
        supercellId.sharedServices.profileState().addListener(profileListener)

        val profileSource = supercellId.sharedServices.profileState().value as ProfileSource?
        val profile       = profileSource?.resolveProfile()

        // With no profile yet, both switches keep their current checked state.
        if ( profile == null ) return

        // The switches show the opposite of the stored flags. For example, forcedOfflineStatus
        // true leaves the online switch unchecked.
        val onlineStatus = !profile.forcedOfflineStatus
        val receiveFriendRequests = !profile.blockIncomingFriendRequests

        ( findCachedView(R.id.onlineStatusSwitch) as Switch ).isChecked = onlineStatus
        ( findCachedView(R.id.receiveFriendRequestsSwitch) as Switch ).isChecked = receiveFriendRequests
    }
    
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val supercellId = SupercellId

        // Version
        ( findCachedView(R.id.versionLabel) as TextView ).text = "Version ${supercellId.versionString} ${supercellId.sharedServices.configuration().versionSuffix}"
        ( findCachedView(R.id.contact_detail_label) as TextView ).text = supercellId.sharedServices.contactDetail()

        // General
        ( findCachedView(R.id.switchAccountButton) as LinearLayout ).setOnClickListener(OkCancelClickListener(3, this))
        ( findCachedView(R.id.logOutButton) as LinearLayout ).setOnClickListener(CleanupAction(2, this))

        // Account
        ( findCachedView(R.id.change_name_button) as Button ).setOnClickListener(SettingsClickListener(this, 1))
        ( findCachedView(R.id.change_email_button) as Button ).visibility = if (supercellId.getRemoteConfigurationBoolean(RemoteConfigKey.EMAIL_CHANGE)) View.VISIBLE else View.GONE
        ( findCachedView(R.id.change_email_button) as Button ).setOnClickListener(ActionClickListener3(this, 1))

        ( findCachedView(R.id.account_recovery_button) as Button ).setOnClickListener(OnFocusChangeListener1(this, 1))

        // Info
        (findCachedView(R.id.infoButtonSupercellId) as FrameLayout ).setOnClickListener(ActionClickListener(this, 0))
        (findCachedView(R.id.infoButtonFaq) as FrameLayout ).setOnClickListener(FilterNullListener(this, 0))
        (findCachedView(R.id.infoButtonTutorial) as FrameLayout ).setOnClickListener(ButtonClickListener1(this, 1))
        (findCachedView(R.id.onlineStatusSwitch) as Switch ).setOnClickListener(ToggleClickListener(this, 1))
        (findCachedView(R.id.receiveFriendRequestsSwitch) as Switch ).setOnClickListener(SwitchClickListener(this, 1))

        // The help target is the self-help portal when it is available. Otherwise it is the game
        // help link, but only if that link parses as a URL. Null means the help button is hidden.
        val web = if (supercellId.isSelfHelpPortalAvailable) HelpLauncher(this, 1) else {
            val gameHelpLink = supercellId.sharedServices.configuration().gameHelpLink
            // The help button is only shown for a well-formed link
            val validUrl = gameHelpLink != null && try {
                // The URL is built only to check that it parses. The object is discarded.
                URL(gameHelpLink)
                true
            } catch (e: MalformedURLException) {
                false
            }
            if (validUrl) OpenGameHelpAction(this) else null
        }
        if (web != null) {
            (findCachedView(R.id.infoButtonHelp) as FrameLayout ).setOnClickListener(ClickListener(web, 3))
        } else {
            // The spacer is hidden together with the button so no gap is left. The !! throws if
            // the layout has no such spacer.
            findCachedView(R.id.infoSpacerHelp)!!.visibility = View.GONE
            (findCachedView(R.id.infoButtonHelp) as FrameLayout ).visibility = View.GONE
        }
        (findCachedView(R.id.infoButtonTermsOfService) as FrameLayout ).setOnClickListener(ClickListener1(3, this))
        (findCachedView(R.id.infoButtonPrivacyPolicy) as FrameLayout ).setOnClickListener(PrivacyPolicyClickListener(3, this))
    }

    companion object {
        @JvmStatic
        fun onOnlineStatusSwitchClick(generalSettingsFragment: GeneralSettingsFragment) {
            val onlineStatusSwitch = (generalSettingsFragment.findCachedView(R.id.onlineStatusSwitch) as Switch)
            // The switch's checked state at click time is sent as the requested online status.
            val onlineStatus = onlineStatusSwitch.isChecked

            AnalyticsTracker.track(SupercellId, "Settings", "click")

            val view = generalSettingsFragment.view
            // The request is only launched while the fragment still has a view.
            if (view != null) {
                generalSettingsFragment.onlineStatusLauncher.launch(PlayerInfoEmailFlagRequest(onlineStatus))
            }
        }

        @JvmStatic
        fun onFaqClick(generalSettingsFragment: GeneralSettingsFragment) {
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics(), "Settings", "click")

            // Nothing happens when x_2.h returns null. The same holds for every navigation below.
            x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, FaqFragment.BackStackEntry(true)) }
        }

        @JvmStatic
        fun onTutorialClick(generalSettingsFragment: GeneralSettingsFragment) {
            AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics(), "Settings", "click")

            x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, TutorialFragment.BackStackEntry(false)) }
        }

        @JvmStatic
        fun onSwitchAccountClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics(), "Settings", "click")

            x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, ProfileSelectorFragment.BackStackEntry(true, true)) }
        }

        @JvmStatic
        fun onChangeContactClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics(), "Settings", "click")

            val contact = supercellId.sharedServices.contactDetail()

            // With no contact detail, the click does nothing.
            if (contact != null) {
                x_2.h(generalSettingsFragment)?.let { changeContactDialog(it, contact).setResultListener(
                    EmailChangeDecisionHandler(generalSettingsFragment)
                ) }
            }
        }

        @JvmStatic
        fun onChangeNameClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            val profileSource = supercellId.sharedServices.profileState().value as ProfileSource?
            val profile = profileSource?.resolveProfile()
            // A name change is allowed once the nameChangeAllowed date is now or past. A missing
            // profile also leads to the error dialog, and in that case no analytics event is
            // tracked.
            if (profile != null && !profile.let { (it.nameChangeAllowed) }.after(Date())) {
                AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics(), "Settings", "click")

                x_2.h(generalSettingsFragment)?.let { changeNicknameDialog(it, profile.let { (it.name) }).setNicknameListener(
                    NicknameDialogResultHandler(generalSettingsFragment)
                ) }
            } else {
                x_2.h(generalSettingsFragment)?.showErrorMessageDialog("cannot_change_nickname", null)
            }
        }

        @JvmStatic
        fun onAccountProtectionClick(generalSettingsFragment: GeneralSettingsFragment) {
            val supercellId = SupercellId
            AnalyticsTracker.trackEvent(supercellId.sharedServices.analytics(), "Settings", "click")

            val profileSource = supercellId.sharedServices.profileState().value as ProfileSource?
            val profile = profileSource?.resolveProfile()
            val accountProtection = profile?.accountProtection

            // The deactivate dialog needs both existing protection and the remote flag. If
            // protection exists but the flag is off, the enable flow opens instead.
            if (accountProtection != null && supercellId.getRemoteConfigurationBoolean(RemoteConfigKey.ACCOUNT_PROTECTION_DEACTIVATE_ENABLED)) {
                x_2.h(generalSettingsFragment)?.let { deactivateAccountProtectionDialog(it).setResultListener(
                    AccountProtectionDecisionHandler(generalSettingsFragment)
                ) }
            } else {
                val email = supercellId.sharedServices.contactDetail()

                // The enable flow needs a contact detail. Without one, the click silently does
                // nothing.
                if (email == null) return

                x_2.h(generalSettingsFragment)?.let { MainActivity.navigateTo(it, LanroRexFlowFragment.BackStackEntry(IdLanroRexDetails(email))) }
            }
        }

        @JvmStatic
        fun onFriendRequestsSwitchClick(generalSettingsFragment: GeneralSettingsFragment) {
            val friendRequestsSwitch = (generalSettingsFragment.findCachedView(R.id.receiveFriendRequestsSwitch) as Switch)
            val allowFriendRequests = friendRequestsSwitch.isChecked

            AnalyticsTracker.track(SupercellId, "Settings", "click")

            val view = generalSettingsFragment.view
            if (view != null) {
                // The switch's checked state is sent as the requested friend request setting.
                generalSettingsFragment.friendRequestsLauncher.launch(PlayerInfoOtherFlagRequest(allowFriendRequests))
            }
        }
    }
}
