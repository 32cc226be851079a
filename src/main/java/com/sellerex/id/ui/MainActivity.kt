/*
 * Hosts one window made of a head and a panel, and each screen in it is a BackStack entry kept in
 * a StackNavigator. onCreate first restores the stack from saved state. If that fails, it builds a
 * starting stack from presentationInfo and from the pending login, registration and account state
 * held by the singleton. It then sizes the head and panel from the top entry's offsets and the
 * system window insets. While remote configuration reports maintenance, the navigation methods
 * swap any disallowed entry for a maintenance entry. All dialogs go through one tagged-transaction
 * path, and the companion keeps a weak reference to the newest instance so that older ones are
 * finished.
 */
package com.sellerex.id.ui

import app.actions.BackdropDrawable
import android.animation.Animator
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2.e
import androidx.recyclerview.widget.x_2.i
import androidx.recyclerview.widget.x_2.o
import androidx.recyclerview.widget.x_2.p
import androidx.recyclerview.widget.x_2.s
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.authentication.AuthenticationFragment
import app.account.flow.ChangeEmailFlowFragment
import app.deactivate.DeactivateAccountProtectionFlowFragment
import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment
import com.sellerex.id.ui.ingamechat.ChatFragment
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import com.sellerex.id.ui.login.LoginFlowFragment
import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.profile.ProfileFragment
import accountswitcher.ProfileSelectorFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import app.register2.RegisterFlowFragment
import com.sellerex.id.ui.settings.SettingsFragment
import com.sellerex.id.ui.tutorial.TutorialFragment
import com.sellerex.id.ui.dorbevel.login.DorbeVelLoginFlowFragment
import com.sellerex.id.ui.dorbevel.register.DorbeVelRegisterFlowFragment
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.RootFrameLayout
import app.ui.RemoteConfigKey
import app.ui.marginLayoutParams
import app.ui.whenLaidOut
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.AnimatedFragment
import app.dialogs2.BackStack
import app.dialogs2.FlowFragment
import app.dialogs2.MaintenanceModeFragment
import app.dialogs2.ProviderFunction
import app.dialogs2.CustomDialogFragment
import app.dialogs2.DialogBuilder
import app.dialogs2.DismissClickListener
import app.dialogs2.DonateClickListener
import app.dialogs2.ErrorDialogFragment
import app.dialogs2.HeadPaddingListener
import app.dialogs2.HeadShadowWidthProvider
import app.dialogs2.ShowPanelAction
import app.dialogs2.InsetsListenerFactory
import app.dialogs2.ErrorDialogFragment2
import app.dialogs2.PanelChangeActionA
import app.dialogs2.PanelChangeActionB
import app.dialogs2.PanelCloseAnimationFactory
import app.dialogs2.OnboardingLauncher
import app.notification.RemoteConfigurationListener
import app.dialogs2.ResultListener
import app.dialogs2.ShowPanelLambda
import app.dialogs2.showDismissErrorAction
import app.dialogs2.StackNavigator
import app.dialogs2.CoroutineController
import app.dialogs2.WindowInsetsListener
import app.contracts.TextDirections.density
import app.util.putArgument
import app.imagecrop.ProfileImageUploader
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap
import kotlin.math.abs
import kotlin.math.roundToInt

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Every inset, sizing and navigation method reads it, so calling any of
     * them before then throws UninitializedPropertyAccessException.
     */
    lateinit var backStack: StackNavigator
    /**
     * Read under the key "INFO", from saved state first and then from the launching intent, and
     * written back in onSaveInstanceState. It must be set before createInitialEntries runs,
     * because the entry builders branch on it.
     */
    internal var presentationInfo: PresentationInfo? = null

    var rootRect: Rect? = null

    /**
     * A WeakHashMap used as a weak set: the Int value is always 0 and only the keys matter. A
     * listener drops out once nothing else references it, so callers must hold their own strong
     * reference to keep getting notified.
     */
    private val listeners: WeakHashMap<ResultListener, Int> = WeakHashMap()

    /**
     * Built on the first getLayoutHelper call by invoking the provider and casting its result.
     * From then on, that one drawable is the head background, the corner-radius target in
     * updatePanelMargins and the icon and shadow state that onStart and onStop change.
     */
    private val layoutHelper: Lazy<BackdropDrawable> = lazy { ProviderFunction(this, 0)() as BackdropDrawable }
    /**
     * Computed once on first read. getRightInset exposes it only when p(resources) holds.
     */
    private val overdrawLazy: Lazy<Int> = lazy(HeadShadowWidthProvider(this))

    //region views
    private fun panelView() = findViewCached(R.id.panel) as FrameLayout
    /**
     * These non-null casts throw if the view is absent, so they only work after setContentView has
     * run in onCreate.
     */
    private fun headView() = findViewCached(R.id.head) as FrameLayout
    private fun rootLayout() = findViewCached(R.id.root_layout) as RootFrameLayout

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the view for id and remembers only hits. A null lookup is not cached, so a later
     * call tries findViewById again. Once a view is cached, it is returned without checking that
     * it is still in the hierarchy.
     */
    fun findViewCached(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }

        val found = findViewById<View>(id)
        if (found != null) {
            viewCache[id] = found
        }

        return found
    }
    //endregion

    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null

    /**
     * Weak-keyed like listeners: an entry vanishes once its key is no longer referenced elsewhere.
     */
    @JvmField
    val keyboardListeners: WeakHashMap<ProfileImageUploader, Int> = WeakHashMap()

    /**
     * Attached to the head view in onCreate, so layout changes of the head reach this listener.
     */
    private val headLayoutListener = HeadPaddingListener(this)

    /**
     * Registered with the remote configuration in onCreate and unregistered in onDestroy.
     */
    private val remoteConfigListener = RemoteConfigurationListener(this, 0)

    /**
     * Created on first access. onCreate adds it to the root layout's insetsListeners only when
     * p(resources) holds, and onDestroy removes it from there.
     */
    private val insetsListener: WindowInsetsListener by lazy(InsetsListenerFactory(this))

    val dismissAnimator = lazy(PanelCloseAnimationFactory(this))

    /**
     * Calls i(this) first, then pops the top entry. When pop reports false, the singleton's
     * dismiss closes the whole window instead.
     */
    fun popOrDismiss() {
        i(this)

        val navigatedBack = backStack.pop()
        if (!navigatedBack) {
            SupercellId.dismiss()
        }
    }

    /**
     * Closes the flow dialog on top: a cancelled one goes back like the back button, a completed
     * one closes the window.
     */
    fun closeDialog(result: DialogResult) {
        when (result) {
            DialogResult.CANCEL -> popOrDismiss()
            DialogResult.OK -> SupercellId.dismiss()
        }
    }

    /**
     * Acts only when maintenance is off, the presentation is neither Login nor ProfileSelector,
     * and friends are enabled. It then hands the profile refresh, this activity, an
     * OnboardingLauncher carrying showAsParent and the dismiss-error action to t0_2.w. Otherwise
     * it does nothing. onCreate calls it with false.
     */
    fun observeRemoteConfig(showAsParent: Boolean) {
        val shared = SupercellId.sharedServices
        if (!SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.MAINTENANCE)
                && presentationInfo != PresentationInfo.Login
                && presentationInfo != PresentationInfo.ProfileSelector
                && shared.isFriendsEnabled()) {
            t0_2.w(shared.profile.refresh(),
                    this,
                    OnboardingLauncher(showAsParent),
                    showDismissErrorAction)
        }
    }

    /**
     * Chooses the starting stack when no saved stack could be restored. Login and ProfileSelector
     * have their own builders, and every other presentation value, null included, goes through
     * defaultEntries.
     */
    fun createInitialEntries(): Array<BackStack.Entry> {
        return when {
            presentationInfo == PresentationInfo.Login -> loginEntries()
            presentationInfo == PresentationInfo.ProfileSelector -> profileSelectorEntries()
            else -> defaultEntries()
        }
    }

    /**
     * With no accounts in either list, the stack is just a login entry. Otherwise the profile
     * selector is the root, and a pending login adds a login entry above it; every entry here gets
     * true. Example: one stored shared account plus a pending login gives [selector(true),
     * login(details, true)], so going back from login lands on the selector.
     */
    private fun loginEntries(): Array<BackStack.Entry> {
        val app = SupercellId
        val sharedServices = app.sharedServices
        val accounts = app.accounts
        val storedAccounts = sharedServices.getSharedAccounts()
        return when {
            (storedAccounts.isEmpty() && accounts.isEmpty()) ->
                arrayOf<BackStack.Entry>(createLoginEntry(app.pendingLogin, true))
            else -> {
                val pendingLogin = app.pendingLogin
                when (pendingLogin) {
                    null -> arrayOf<BackStack.Entry>(
                            ProfileSelectorFragment.BackStackEntry(true))
                    else -> arrayOf<BackStack.Entry>(
                            ProfileSelectorFragment.BackStackEntry(true), createLoginEntry(pendingLogin, true))
                }
            }
        }
    }

    /**
     * The selector's flag mirrors whether shared services report a signed-in user.
     */
    private fun profileSelectorEntries(): Array<BackStack.Entry> {
        val loggedIn = SupercellId.sharedServices.isSignedIn()
        return arrayOf<BackStack.Entry>(ProfileSelectorFragment.BackStackEntry(loggedIn))
    }

    /**
     * Splits on whether the config holds a game account token. Without one, the flow starts at the
     * selector or at login. With one, friends must be enabled; then a specific presentation wins
     * over the signed-in screens, and both win over createDefaultEntries.
     */
    private fun defaultEntries(): Array<BackStack.Entry> {
        val app = SupercellId
        val presentation = presentationInfo
        val shared = app.sharedServices
        if (!shared.config.hasGameAccountToken) {
            // We're opening the entire Supercell ID flow.
            val loginDetails = app.pendingLogin
            val accounts = app.accounts
            val storedAccounts = shared.getSharedAccounts()
            return when {
                // Needs a pending login and at least one account in either list; the login entry
                // sits above the selector.
                loginDetails != null && (accounts.isNotEmpty() || storedAccounts.isNotEmpty()) ->
                    arrayOf<BackStack.Entry>(
                            ProfileSelectorFragment.BackStackEntry(),
                            createLoginEntry(loginDetails))
                // No accounts anywhere gives login alone, even when loginDetails is null;
                // createLoginEntry then receives null details.
                accounts.isEmpty() && storedAccounts.isEmpty() ->
                    arrayOf<BackStack.Entry>(createLoginEntry(loginDetails))
                else -> arrayOf<BackStack.Entry>(ProfileSelectorFragment.BackStackEntry())
            }
        } else {
            // We've already logged in and we're using Supercell ID in game.
            // In this case we open ProfileFragment or other screen.
            return when {
                // The presentation checks come before the sign-in check, so these screens open
                // without isSignedIn being true.
                shared.isFriendsEnabled() -> {
                    when {
                        presentation is PresentationInfo.InviteToPlay ->
                            arrayOf<BackStack.Entry>(IngameInviteToPlayFragment.BackStackEntry(presentation.type, presentation.payload))
                        presentation is PresentationInfo.FriendRequests ->
                            arrayOf<BackStack.Entry>(IngameFriendRequestsFragment.BackStackEntry())
                        presentation is PresentationInfo.AddFriends ->
                            arrayOf<BackStack.Entry>(IngameAddFriendsFragment.BackStackEntry())
                        presentation is PresentationInfo.PublicProfile ->
                            arrayOf<BackStack.Entry>(PublicProfileFragment.BackStackEntry(
                                    presentation.profileId,
                                    presentation.account,
                                    presentation.nickname,
                                    presentation.image,
                                    null,
                                    false,
                                    presentation.sourceUrl))
                        presentation is PresentationInfo.Chat ->
                            arrayOf<BackStack.Entry>(ChatFragment.BackStackEntry(presentation.feedId))
                        // A pending email change takes precedence over an account protection
                        // change, which takes precedence over deactivation. All three take
                        // precedence over the IngameFriends and Messages presentations.
                        app.sharedServices.isSignedIn() -> {
                            val pendingEmailChange = app.pendingEmailChange
                            val pendingAccountProtection = app.pendingAccountProtectionModification
                            val deactivation = app.pendingAccountProtectionDeactivate

                            // When p(resources) holds, the profile root is left out and
                            // listOfNotNull drops the null. Example: with a pending email change
                            // and p true, the stack is [Settings, ChangeEmail]; with p false it is
                            // [Profile, Settings, ChangeEmail].
                            val profile = if (p(resources)) {
                                null
                            } else {
                                ProfileFragment.BackStackEntry()
                            }
                            val entries = when {
                                pendingEmailChange != null ->
                                    listOfNotNull<BackStack.Entry>(
                                        profile,
                                        SettingsFragment.BackStackEntry(),
                                        ChangeEmailFlowFragment.BackStackEntry(pendingEmailChange))
                                pendingAccountProtection != null ->
                                    listOfNotNull<BackStack.Entry>(
                                        profile,
                                        SettingsFragment.BackStackEntry(),
                                        LanroRexFlowFragment.BackStackEntry(pendingAccountProtection))
                                deactivation != null ->
                                    listOfNotNull<BackStack.Entry>(
                                        profile,
                                        SettingsFragment.BackStackEntry(),
                                        DeactivateAccountProtectionFlowFragment.BackStackEntry(deactivation))
                                // Unlike the neighbouring branches, this one includes
                                // ProfileFragment whatever p(resources) returns.
                                presentation is PresentationInfo.IngameFriends ->
                                    listOf<BackStack.Entry>(
                                        ProfileFragment.BackStackEntry(),
                                        InviteFriendsFragment.BackStackEntry(),
                                        IngameFriendsFragment.BackStackEntry())
                                presentation is PresentationInfo.Messages ->
                                    listOfNotNull<BackStack.Entry>(
                                        profile,
                                        MessagesFragment.BackStackEntry())
                                else ->
                                    // Sometimes SDK isn't opened with any specific action - then we just show users profile page.
                                    listOf<BackStack.Entry>(ProfileFragment.BackStackEntry())
                            }
                            return entries.toTypedArray()
                        }
                        else -> createDefaultEntries()
                    }
                }
                else -> createDefaultEntries()
            }
        }
    }

    /**
     * Nonzero only when p(resources) holds and the stack has a top entry. That entry computes its
     * horizontal offset from the root width and the system window's left and right insets.
     */
    fun getLeftInset() =
        if (p(resources)) {
            val inset = backStack.topEntry()?.getXOffset(this, rootLayout().width, rootLayout().systemWindowInsets.left, rootLayout().systemWindowInsets.right)
            inset ?: 0
        } else {
            0
        }

    /**
     * Zero when o or s holds, or when the stack is empty. Otherwise it is the top entry's vertical
     * offset, computed from the root height and the top and bottom system insets.
     */
    fun getTopInset() =
        if (o(resources) || s(resources)) {
            0
        } else {
            backStack.topEntry()?.getYOffset(this, rootLayout().height, rootLayout().systemWindowInsets.top, rootLayout().systemWindowInsets.bottom)
                ?: 0
        }

    /**
     * The dimension may be stored as negative, and abs turns it into a positive overdraw; it is 0
     * when p holds. onCreate applies it to the body as a negative top margin balanced by the same
     * amount of extra top padding.
     */
    fun getBodyOverdraw(): Int {
        val bodyOverdraw = resources.let {
            if (p(it)) {
                0
            } else {
                abs(it.getDimensionPixelSize(R.dimen.body_overdraw))
            }
        }
        return bodyOverdraw
    }

    companion object {
        /**
         * Set in onCreate before the initialization check. onDestroy clears it only if it still
         * points at the instance being destroyed, so destroying an older instance keeps the newer
         * one's reference.
         */
        @JvmField
        var activityRef: WeakReference<MainActivity>? = null

        /**
         * The instance that was created last, while it is alive.
         */
        @JvmStatic
        fun current(): MainActivity? = activityRef?.get()

        @JvmStatic
        fun showGenericErrorDialog(activity: MainActivity) {
            // With a null dismiss listener, closing the dialog triggers no callback. The
            // "errorDialog" tag makes it replace any error dialog already showing.
            val dialog = ErrorDialogFragment().apply {
                dismissListener = null
            }
            activity.showDialog(dialog, tag = "errorDialog")
        }

        /**
         * When p holds, the head is sized by width; otherwise by height. A null size, which
         * happens when the stack is empty, leaves the layout params unchanged.
         */
        @JvmStatic
        fun updateHeadWidth(activity: MainActivity) {
            if (p(activity.resources)) {
                val headWidth = activity.getHeadWidth()
                if (headWidth != null) {
                    val head = activity.headView()
                    head.layoutParams.width = headWidth
                    head.requestLayout()
                }
            } else {
                val headHeight = activity.getHeadHeight()
                if (headHeight != null) {
                    val head = activity.headView()
                    head.layoutParams.height = headHeight
                    head.requestLayout()
                }
            }
        }

        /**
         * When p holds, only the panel's left margin is updated. Otherwise, unless s holds, the
         * top margin and the head background's corner radius are updated together, and the radius
         * is 0 whenever the top inset is 0. When s holds without p, nothing changes. A null
         * marginLayoutParams skips the margin but layout is still requested.
         */
        @JvmStatic
        fun updatePanelMargins(activity: MainActivity) {
            if (p(activity.resources)) {
                val panel = activity.panelView()
                panel.marginLayoutParams?.leftMargin = activity.getLeftInset()
                panel.requestLayout()
            } else if (!s(activity.resources)) {
                val panel = activity.panelView()
                panel.marginLayoutParams?.topMargin = activity.getTopInset()
                activity.getLayoutHelper().setCornerRadius(activity.getHeadShadowHeight())
                panel.requestLayout()
            }
        }

        /**
         * The isDorbeVel config flag picks the register flow. The same flag drives
         * createLoginEntry, so login and register always use the same variant.
         */
        @JvmStatic
        fun createRegisterEntry(registration: IdPendingRegistration?): FlowFragment.BackStackEntry {
            return if (SupercellId.sharedServices.config.isDorbeVel) {
                DorbeVelRegisterFlowFragment.BackStackEntry(registration)
            } else {
                RegisterFlowFragment.BackStackEntry(registration)
            }
        }

        @JvmStatic
        fun createLoginEntry(details: IdLoginDetails? = null, focusedOnExistingAccount: Boolean = false): FlowFragment.BackStackEntry {
            return when (SupercellId.sharedServices.config.isDorbeVel) {
                true -> DorbeVelLoginFlowFragment.BackStackEntry(details, focusedOnExistingAccount)
                else -> LoginFlowFragment.BackStackEntry(details, focusedOnExistingAccount)
            }
        }

        /**
         * The root is AuthenticationFragment when no accounts exist anywhere, otherwise the
         * selector. A pending login wins over a pending registration, and either is stacked on
         * that root. With neither pending and the tutorial incomplete, the tutorial entry stands
         * alone with no root. Example: no accounts, a pending registration and a finished tutorial
         * give [Authentication(false), register].
         */
        @JvmStatic
        fun createDefaultEntries(): Array<BackStack.Entry> {
            val app = SupercellId

            val loginDetails = app.pendingLogin
            val registration = app.pendingRegistration
            val accounts = app.accounts
            val storedAccounts = app.sharedServices.getSharedAccounts()
            val authentication: BackStack.Entry = when {
                accounts.isEmpty() && storedAccounts.isEmpty() -> AuthenticationFragment.BackStackEntry(false)
                else -> ProfileSelectorFragment.BackStackEntry()
            }
            return when {
                loginDetails != null -> arrayOf(authentication, createLoginEntry(loginDetails))
                registration != null -> arrayOf(authentication, createRegisterEntry(registration))
                !app.isTutorialComplete -> arrayOf<BackStack.Entry>(TutorialFragment.BackStackEntry(true))
                else -> arrayOf(authentication)
            }
        }

        @JvmStatic
        fun navigateTo(activity: MainActivity, entry: BackStack.Entry) {
            activity.navigate(entry)
        }

        /**
         * Reads remote configuration on every call, so a switch into or out of maintenance affects
         * the next navigation without recreating the activity.
         */
        @JvmStatic
        fun isMaintenanceMode(): Boolean {
            return SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.MAINTENANCE)
        }
    }

    fun showPopupDialog(
            dialogId: Int,
            header: String,
            description: String,
            button: String,
            targetAudience: ((CustomDialogFragment, View) -> Unit)? = null,
            media: (() -> Any?)? = null) {
            // targetAudience becomes the view-ready callback and media the dismiss callback. The
            // "popupDialog" tag is shared with the donate confirmation, so each replaces the
            // other.
            val dialog = CustomDialogFragment.newInstance(dialogId, header, description, button).apply {
                setOnViewReadyCallback(targetAudience)
                setOnDismissCallback(media)
                dismissListener = null
            }
            showDialog(dialog, tag = "popupDialog")
        }

    fun getBackStackSize() = backStack.entries.size

    val backStackEntries: List<BackStack.Entry> get() = backStack.entries

    override fun finish() {
        super.finish()

        // Disable transition animation on finish
        overridePendingTransition(0, 0)
    }

    /**
     * Each listener still held by the weak map receives the dialog; listeners that have already
     * been collected are skipped.
     */
    fun notifyListenersOfDialog(dialog: AnimatedDialogFragment) {
        for ((k, _) in listeners) {
            k.onResult(dialog)
        }
    }

    /**
     * Clamps the panel top within the window area between the system insets, then shifts it down
     * by the top inset. minTop is tested first, so it wins if it exceeds maxTop. Example at
     * density 2, root height 2000, top 50, bottom 100: windowSize is 1850 and minHeight 130.
     * panelTop is 1850-480=1370, minTop is 1720/2+130=990 and maxTop is 1233. Since 1370 is above
     * 1233, the result is 1233+50=1283.
     */
    fun getPanelTop(): Int {
        val height = rootLayout().height
        val top = rootLayout().systemWindowInsets.top
        val bottom = rootLayout().systemWindowInsets.bottom
        val minHeight = (65 * density).roundToInt()
        val windowSize = height - top - bottom
        val panelTop = windowSize - (240 * density).roundToInt()
        val minTop = (windowSize - minHeight) / 2 + minHeight
        val maxTop = windowSize * 2 / 3

        return when {
            panelTop < minTop -> minTop
            panelTop > maxTop -> maxTop
            else -> panelTop
        }.plus(top)
    }

    /**
     * How far the head extends past the right edge. onCreate uses it for margins and padding, and
     * getHeadWidth adds it to the entry's width.
     */
    fun getRightInset() =
            if (p(resources)) {
                overdrawLazy.value
            } else {
                0
            }

    /**
     * The width passed to the top entry leaves out the left inset. The start inset is the system
     * left inset minus getLeftInset, floored at 0, and start and end swap in RTL. Example: root
     * width 2000, system left 80 and left inset 50 give width 1950 with start 30; a left inset of
     * 600 gives start 0. Returns null when the stack is empty.
     */
    fun getHeadWidth(): Int? {
        val width = backStack.topEntry()?.let { entry ->
            val leftInset = getLeftInset()
            val startInset = rootLayout().systemWindowInsets.left.minus(leftInset).coerceAtLeast(0)
            val endInset = rootLayout().systemWindowInsets.right
            entry.getTopOffset(this,
                    rootLayout().width - leftInset,
                    if (ViewCompat.getLayoutDirection(rootLayout()) == ViewCompat.LAYOUT_DIRECTION_RTL) endInset else startInset,
                    if (ViewCompat.getLayoutDirection(rootLayout()) == ViewCompat.LAYOUT_DIRECTION_RTL) startInset else endInset)
        }
        return width?.plus(getRightInset())
    }

    /**
     * Height of the window content, which the root layout spans.
     */
    fun getContentHeight(): Int = rootLayout().height

    /**
     * Mirrors getHeadWidth on the vertical axis: the height and the top system inset are both
     * reduced by getTopInset, and the top is floored at 0. No extra inset is added, and the result
     * is null when the stack is empty.
     */
    fun getHeadHeight(): Int? {
        val height = backStack.topEntry()?.let { entry ->
            entry.getBottomOffset(this,
                    rootLayout().height - getTopInset(),
                    rootLayout().systemWindowInsets.top.minus(getTopInset()).coerceAtLeast(0),
                    rootLayout().systemWindowInsets.bottom)
        }
        return height
    }

    fun addListener(listener: ResultListener) {
        listeners[listener] = 0
    }

    fun removeListener(listener: ResultListener) {
        if (listeners.containsKey(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Returns 12dp in pixels only when getTopInset is nonzero, otherwise 0f. It feeds the corner
     * radius in updatePanelMargins.
     */
    fun getHeadShadowHeight() = when {
        getTopInset() != 0 -> 12 * density
        else -> 0f
    }

    fun getLayoutHelper(): BackdropDrawable = layoutHelper.value

    fun showDialog(dialog: AnimatedDialogFragment, tag: String) {
        if (supportFragmentManager.isStateSaved) {
            // Dialogs can't be shown after the state has been saved.
            return
        }

        val dialogTransaction = supportFragmentManager.beginTransaction()
        // Any fragment with the same tag is removed in the same transaction that adds the new
        // dialog. A dialog shown through here therefore replaces the previous one with that tag
        // instead of stacking on it.
        val oldDialog = supportFragmentManager.findFragmentByTag(tag)
        if (oldDialog != null) {
            dialogTransaction.remove(oldDialog)
        }

        dialog.show(dialogTransaction, tag)
    }

    fun showDonateConfirmationDialog(game: String, friendName: String?, analyticsName: String, onConfirm: (() -> Unit)?) {
        // The heading key embeds the game value, while the confirm and cancel keys are fixed.
        val builder = DialogBuilder(
                "account_friend_profile_dialog_donate_${game}_confirmation_heading",
                "account_friend_profile_dialog_donate_confirmation_ok",
                "account_friend_profile_dialog_donate_confirmation_cancel")
        // A null friend name is passed to the builder as an empty name.
        builder.titleArgs = "friend" to friendName.orEmpty()
        val dialog = builder.build()
        // The confirm handler receives the analytics name and onConfirm, which may be null.
        dialog.onConfigured2 = DonateClickListener(analyticsName, onConfirm)
        showDialog(dialog, "popupDialog")
    }

    fun showErrorDialog(error: Exception, dismissListener: ((AnimatedDialogFragment) -> Unit)?) {
        Log.getStackTraceString(error)
        // The exception becomes a NormalizedError passed to ErrorDialogFragment2 as its "error"
        // argument. The shared tag replaces any error dialog already showing.
        val normalizedError = NormalizedError.fromException(error)
        val dialog: AnimatedDialogFragment = ErrorDialogFragment2()
        putArgument(dialog, "error", normalizedError)
        dialog.dismissListener = dismissListener
        showDialog(dialog, "errorDialog")
    }

    fun showErrorMessageDialog(message: String?, dismissListener: ((AnimatedDialogFragment) -> Unit)?) {
        // Same path as showErrorDialog, but the error is built from a message that may be null.
        val normalizedError = NormalizedError.fromMessage(message)
        val dialog: AnimatedDialogFragment = ErrorDialogFragment2()
        putArgument(dialog, "error", normalizedError)
        dialog.dismissListener = dismissListener
        showDialog(dialog, "errorDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Close an older instance of this activity if there is one
        activityRef?.get()?.let {
            if (it != this) {
                it.finish()
            }
        }
        // Recorded before the initialization check, so current() returns this instance even on the
        // abort path below; onDestroy clears it.
        activityRef = WeakReference(this)

        super.onCreate(savedInstanceState)

        SupercellId.let {
            // Abort immediately if SDK is not initialized.
            if (!it.isInitialized) {
                // Returns before setContentView, so none of the views exist yet. onDestroy allows
                // for this by looking up the root with a nullable cast.
                it.dismissWithoutAnimation(this)
                return
            }
        }

        setContentView(R.layout.activity_main)

        val app = SupercellId

        // The environment label is made visible only when the production configuration is off.
        if (!app.sharedServices.config.productionScidEnabled) {
            (findViewCached(R.id.envTextView) as TextView).visibility = View.VISIBLE
        }

        // Forces the layout helper to be created and sets it as the head background; the !! throws
        // if that view is missing from the layout.
        ViewCompat.setBackground(findViewCached(R.id.head_background)!!, getLayoutHelper())

        val sdkInt = Build.VERSION.SDK_INT

        // Panel layout changes are forwarded to the root layout's own change listener.
        panelView().addOnLayoutChangeListener(rootLayout().layoutChangeListener)

        headView().addOnLayoutChangeListener(headLayoutListener)

        // The orientation extra is applied on every API level except 26 (O). If the extra is
        // present but not an Int, -1 is used.
        if (intent.hasExtra("ORIENTATION") && sdkInt != Build.VERSION_CODES.O) {
            requestedOrientation = intent.getIntExtra("ORIENTATION", -1)
        }

        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // When p holds, the window goes fullscreen and the soft keyboard pans the content;
        // otherwise the window resizes for the keyboard.
        if (p(resources)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Saved state wins over the intent, so a recreated activity keeps the presentation it was
        // opened with.
        presentationInfo = (savedInstanceState?.run {
            getParcelable<PresentationInfo>("INFO")
        }) ?: intent.getParcelableExtra("INFO")

        // Restoring uses PanelChangeActionA. A missing list, or any exception while reading it,
        // gives null and falls through to a fresh stack built from createInitialEntries with
        // PanelChangeActionB.
        val backStack = savedInstanceState?.run {
            val actionHandler = PanelChangeActionA(this@MainActivity)
            try {
                getParcelableArrayList<BackStack.Entry>("backstack")
                        ?.toTypedArray()?.let { savedEntries ->
                            StackNavigator(this@MainActivity, this@MainActivity.supportFragmentManager, actionHandler, *savedEntries)
                        }
            } catch (ex: Exception) {
                null
            }
        } ?: createInitialEntries().let { initialEntries ->
            StackNavigator(this, supportFragmentManager, PanelChangeActionB(this), *initialEntries)
        }

        // Must be assigned before removeStaleFragments and before anything below that reads
        // backStack.
        this.backStack = backStack

        backStack.removeStaleFragments()

        // Only a fresh start animates the stack in and runs ShowPanelAction once the root is laid
        // out; a recreation runs ShowPanelLambda instead.
        if (savedInstanceState == null) {
            backStack.animateEnter()
            rootLayout().whenLaidOut(ShowPanelAction(this))
        } else {
            rootLayout().whenLaidOut(ShowPanelLambda(this))
        }

        observeRemoteConfig(showAsParent = false)

        SupercellId.remoteConfiguration?.addListener(remoteConfigListener)

        // The head gets a negative right margin and the same amount of extra right padding, so it
        // extends past its parent while its content stays in place. The head background gets a
        // positive margin of the same size. Example: an overdraw of 24 gives margin -24, padding
        // +24 and a background margin of 24.
        if (getRightInset() > 0) {
            with(headView()) {
                marginLayoutParams?.rightMargin = -getRightInset()
                setPadding(paddingLeft, paddingTop, paddingRight + getRightInset(), paddingBottom)
            }

            with(findViewCached(R.id.head_background)!!) {
                marginLayoutParams?.rightMargin = getRightInset()
            }
        }

        if (getBodyOverdraw() > 0) {
            with(findViewCached(R.id.body) as FrameLayout) {
                marginLayoutParams?.topMargin = -getBodyOverdraw()

                setPadding(paddingLeft, paddingTop.plus(getBodyOverdraw()), paddingRight, paddingBottom)
            }
        }

        findViewCached(R.id.close_panel)?.setOnClickListener(DismissClickListener())

        // The listener is given the current insets at once, so sizing does not wait for the next
        // insets change.
        if (p(resources)) {
            with(rootLayout()) {
                this@MainActivity.insetsListener.let { listener ->
                    insetsListeners.add(listener)
                    listener.onBoundsChanged(systemWindowInsets)
                }
            }
        }
    }

    /**
     * Runs before onCreate, so it checks initialization itself. An uninitialized state gets the
     * plain base. Otherwise the base is given a configuration with the configured locale and then
     * wrapped by ViewPumpContextWrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        val app = SupercellId
        when {
            !app.isInitialized -> {
                super.attachBaseContext(newBase)
            }
            else -> {
                app.sharedServices.config.locale.let { locale ->
                    val configurationContext = init(newBase, locale)

                    super.attachBaseContext(ViewPumpContextWrapper.wrap(configurationContext))
                }
            }
        }
    }

    /**
     * Creates a context whose configuration uses the given locale.
     */
    private fun init(base: Context, locale: Locale): Context {
        val res = base.getResources()
        // Copies the configuration, so the base context's own resources configuration is not
        // changed.
        val config = Configuration(res.getConfiguration())
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    override fun onDestroy() {
        // Clears the static reference only when it still points at this instance.
        if (activityRef?.get() == this) {
            activityRef = null
        }

        SupercellId.remoteConfiguration?.removeListener(remoteConfigListener)

        (findViewCached(R.id.root_layout) as RootFrameLayout?)?.let { layout ->
            layout.insetsListeners.remove(insetsListener)
        }

        super.onDestroy()
    }

    /**
     * The top entry's fragment is looked up by the entry's class name as its tag and asked to
     * consume the press. Only if it declines does the stack pop or the window close. With no top
     * entry, or no matching AnimatedFragment, the press does nothing.
     */
    override fun onBackPressed() {
        val currentEntry = backStack.topEntry()
        val currentFragment = currentEntry?.let { backStackEntry ->
            supportFragmentManager.findFragmentByTag(backStackEntry.getClassName()) as? AnimatedFragment
        }

        if (currentFragment != null && !currentFragment.consumeBackPress()) {
            popOrDismiss()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("INFO", presentationInfo)
        // The keys must match those read in onCreate. The entries are copied into an ArrayList
        // because putParcelableArrayList requires one.
        outState.putParcelableArrayList("backstack", ArrayList(backStack.entries))

        super.onSaveInstanceState(outState)
    }

    /**
     * While a stack transition is running, every touch is reported as handled and never reaches
     * the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return when {
            backStack.isTransitionRunning() -> true
            else -> super.dispatchTouchEvent(ev)
        }
    }

    /**
     * The top entry sets icon, background and overlay state before super.onStart. Icons are
     * enabled only when e(this) holds and the entry is a dialog; otherwise the shadow is turned
     * off. With an empty stack the background defaults to visible and the overlay title is null.
     */
    override fun onStart() {
        SupercellId.onWindowClientStart()

        val currentEntry = backStack.topEntry()

        getLayoutHelper().let { layoutHelper ->
            val animationEnabled = e(this) && currentEntry?.isDialog(this) == true
            layoutHelper.iconsEnabled = animationEnabled
            if (animationEnabled) {
                layoutHelper.updateIcons()
            } else {
                layoutHelper.shadow(false)
            }
        }
        getLayoutHelper().backgroundVisible(currentEntry?.isBackEnabled(this) ?: true, false)
        getLayoutHelper().setOverlay(currentEntry?.getTitle(this), false)

        super.onStart()
    }

    /**
     * Icons and shadow are turned off before the singleton is told the window client stopped,
     * which pairs with onWindowClientStart in onStart.
     */
    override fun onStop() {
        getLayoutHelper().let { layoutHelper ->
            layoutHelper.iconsEnabled = false
            layoutHelper.shadow(false)
        }

        SupercellId.onWindowClientStop()

        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Each listed level clears the cached image assets; any other level only reaches the
        // superclass.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> SupercellId.clearImageAssetsFromMemoryCache()
        }
    }

    /**
     * In maintenance mode a disallowed entry is replaced by a maintenance entry, which is pushed
     * only if the top is not one already, so repeated navigation does not stack maintenance
     * screens. The transition is not used in that case.
     */
    fun navigate(entry: BackStack.Entry, transition: CoroutineController? = null) {
        val isMaintenance = isMaintenanceMode()
        when {
            isMaintenance && !entry.isAllowedInMaintenance() -> {
                // App remote config is in maintenance mode. User is not allowed to go anywhere from MaintenanceModeFragment.
                if (backStack.topEntry() != null && backStack.topEntry() is MaintenanceModeFragment.BackStackEntry) return
                backStack.push(MaintenanceModeFragment.BackStackEntry())
            }
            else ->
                backStack.push(entry, transition)
        }

    }

    /**
     * Pushes [entry] with [transition] as the controller that its animations wait on and end with.
     */
    fun pushEntryWithTransition(entry: BackStack.Entry, transition: CoroutineController) {
        navigate(entry, transition)
    }

    /**
     * Unlike navigate, this does not inspect the top: a disallowed entry always replaces the top
     * with a new maintenance entry.
     */
    fun replaceTop(entry: BackStack.Entry) {
        val isMaintenance = isMaintenanceMode()
        when {
            isMaintenance && !entry.isAllowedInMaintenance() ->
                // App remote config is in maintenance mode. User is not allowed to go anywhere from MaintenanceModeFragment.
                backStack.replaceTop(MaintenanceModeFragment.BackStackEntry())
            else ->
                backStack.replaceTop(entry)
        }
    }

    /**
     * Builds the list left to right, turning each disallowed entry into a maintenance entry unless
     * the last kept entry already is one. Example: [A, B, C] with B and C disallowed gives [A, M].
     * [B, A, C] gives [M, A, M], since only the immediately previous entry is compared.
     */
    fun setStack(vararg entries: BackStack.Entry) {
        val isMaintenance = isMaintenanceMode()
        val parsedEntries = entries.fold(emptyList<BackStack.Entry>()) { acc, entry ->
            when {
                isMaintenance && !entry.isAllowedInMaintenance() -> {
                    // App remote config is in maintenance mode. User is not allowed to go anywhere from MaintenanceModeFragment.
                    val lastEntry = acc.getOrNull(acc.size.minus(1))
                    when (lastEntry) {
                        is MaintenanceModeFragment.BackStackEntry -> acc
                        else -> acc.plus(MaintenanceModeFragment.BackStackEntry())
                    }
                }
                else -> acc.plus(entry)
            }
        }

        backStack.setStack(*parsedEntries.toTypedArray())
    }
}
