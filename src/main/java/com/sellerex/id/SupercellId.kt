/*
 * A single process-wide object through which a host app drives the account, friends, shop,
 * notification and profile features, and through which results return to the app's delegate.
 * setupWithDelegate has to run first: it stores a weak application context, the delegate and
 * optional host-owned account storage, and most entry points return early until the context is
 * set. Shared services come from a lazily created controller. Request methods usually call
 * updateSharedServices, then chain a deferred request and report success or failure back through
 * the delegate. Account records live either in the host's storage or, when none was given, in
 * shared persistent storage that this object updates and persists itself. Remote configuration
 * values are looked up in the signed-in profile's configuration first and in the global store
 * second.
 */
package com.sellerex.id

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.widget.t0_2
import androidx.fragment.app.i1_2
import androidx.recyclerview.widget.x_2
import api.BaseApi
import api.ErrorCodeException
import app.assets.ResourceAttributeInterceptor
import app.friends3.ClearClientState
import app.friends3.ClearGlobalState
import app.friends3.ConfigStore
import app.chat.ChatMessagesDialog
import com.android.billingclient.api.k0_2
import com.google.android.gms.common.internal.n_2
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.NormalizedError
import app.dialogs.ErrorDialog
import app.ui.EmailValidator
import io.github.inflationx.viewpump.ViewPump
import invites.MuteInvitesDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.contracts.TextDirections
import app.friends4.AddIngameFriends
import app.friends4.CustomNotification
import app.friends4.KeyNotification
import app.friends4.DonationReceivedNotification
import app.friends4.ValueNotification
import app.friends4.RemovedFriendNotification
import app.friends4.FriendNotification
import app.friends4.FriendRequestCancelledEvent
import app.friends4.FriendRequestCreatedNotification
import app.friends4.AddSocialAccount
import app.friends4.FriendRequestsPendingNotification
import app.friends4.InviteToPlayNotification
import app.friends4.AccountInvite
import app.friends4.PurchasesReceivedNotification
import app.friends4.Notification2
import app.friends4.TokenArgs
import app.friends4.ShopProduct
import app.friends4.PendingFriend
import app.friends4.PingEvent
import app.friends4.PromotionNotification
import app.friends4.ShopItem
import app.friends4.SocialAccountConverter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.AccountStorage
import app.ui.RemoteConfigKey
import app.ui.RemoteConfiguration
import app.ui.ImageLoader
import app.ui.ReadBytesFunction
import app.ui.SafeLazy
import app.ui.StyledViewInterceptor
import app.ui.SupercellIdController
import app.ui.TextViewInterceptor
import app.callbacks.ClearCacheAction
import app.callbacks.ClearFileAction
import app.callbacks.ClearSessionAction
import app.callbacks.ClearStateAction
import app.callbacks.SfxCacheCleaner
import android.graphics.BitmapFactory
import java.nio.ByteBuffer
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.io.InputStream
import app.callbacks.FriendsUpdateHandler
import app.friends4.ProfileInfo
import app.friends3.ClaimCompleted
import app.friends3.ClaimInProgress
import app.callbacks.UiActionLambda
import app.callbacks.ShopErrorCallback
import app.callbacks.LocalizationPreloadCallback
import app.callbacks.SignalMapper
import app.callbacks.CallbackDispatcher
import app.assets.fetchManifest
import app.ui.PortraitLoader

/**
 * Entry point to Supercell ID.
 */
object SupercellId {

    /**
     * Builds the configuration store from the application context held in applicationContextRef;
     * when no context has been stored, the lambda yields null instead of a store.
     */
    private val remoteConfigurationLazy = SafeLazy { applicationContextRef?.get()?.let { ConfigStore(it) } }
    /**
     * Holds only the application context, weakly; a null reference or a cleared one makes most
     * public entry points below return without doing anything.
     */
    internal var applicationContextRef: WeakReference<Context>? = null
        private set
    /**
     * Storage supplied by the host; when it is null the shared persistent storage is used instead
     * and this object keeps the account map up to date itself (see useInternalAccountStorage).
     */
    internal var accountStorage: SupercellIdAccountStorage? = null
        private set
    /**
     * Deferred handed out by remoteConfigurationPromise while no configuration is loaded; every
     * caller before the next updateRemoteConfiguration gets this same instance, which that update
     * completes and clears.
     */
    private var pendingRemoteConfiguration: CompletableDeferred<RemoteConfiguration>? = null
    /**
     * Written by setOnline even when no context is set yet, so the flag is current by the time
     * setup happens.
     */
    internal var isOnline = false
        private set
    /**
     * Counts window clients that have started and not stopped; moving from 0 to 1 reloads assets
     * into memory, and moving from 1 back to 0 clears memory and temporary disk assets.
     */
    private var windowClientCount = 0
    /**
     * Timer job started by requestBackgroundTimeout; replaced on each request and cancelled when
     * running in background is switched off.
     */
    private var backgroundTimeoutJob: Job? = null

    /**
     * Version of Supercell ID.
     */
    private val versionName = "4956-A"
    /**
     * Exposes the fixed version name as is.
     */
    val versionString: String
        get() = versionName

    /**
     * Delegate interface.
     */
    internal var delegate: SupercellIdDelegate? = null
        /**
         * Only setupWithDelegate assigns it; isInitialized needs both this and the context, and
         * every delegate call below is skipped while it is null.
         */
        private set

    /**
     * Reads the active storage on each access and maps every record through
     * copyWithEmptyStringsAsNulls into a new array, so callers never hold the storage's own list.
     */
    val accounts: Array<IdAccount>
        get() {
            return accountStorageOrShared.accounts.map {
                it.copyWithEmptyStringsAsNulls()
            }.toTypedArray()
        }

    /**
     * Only reports an account when shared persistent storage is in use; with host-supplied storage
     * this is always null.
     */
    val currentAccount: IdAccount?
        get() = if (useInternalAccountStorage) {
            sharedServices.persistentAccountStorage.currentAccount
        } else {
            null
        }

    /**
     * The controller is created on first use from AccountContextProvider.instance; servicesReady
     * lets code check for it without forcing creation.
     */
    private val servicesLazy = lazy(app.callbacks.AccountContextProvider.instance)
    internal val sharedServices: SupercellIdController by servicesLazy
    internal val servicesReady: Boolean get() = servicesLazy.isInitialized()
    /**
     * Resolves to host storage when one was given, otherwise to the shared persistent storage, so
     * account calls work the same way in both modes.
     */
    private val accountStorageOrShared: SupercellIdAccountStorage
        get() = accountStorage ?: sharedServices.persistentAccountStorage
    internal val useInternalAccountStorage: Boolean get() = accountStorage == null

    /**
     * False without a context; otherwise mirrors the queue's resumed flag, which
     * setNotificationsAllowed changes.
     */
    val notificationsAllowed: Boolean
        get() {
            applicationContextRef?.get() ?: return false
            return sharedServices.notificationQueue.resumed
        }

    val presentingActivity: Activity?
        get() = delegate?.presentingActivity()

    /**
     * Values of the loaded configuration, or null when the store is missing or nothing is loaded
     * yet.
     */
    private val remoteConfigurationJson: JSONObject?
        get() = remoteConfiguration?.value?.values

    private val profileConfiguration: JSONObject?
        get() {
            // Checks initialization first so reading configuration never creates the shared
            // services as a side effect.
            if (!servicesLazy.isInitialized()) {
                return null
            }
            // Null until a profile has been loaded and resolved; callers then fall back to the
            // global configuration.
            return sharedServices.profile.value?.resolveProfile()?.conf
        }

    internal val remoteConfiguration: ConfigStore?
        get() = remoteConfigurationLazy.getValue()

    internal val remoteConfigurationPromise: Deferred<RemoteConfiguration>
        get() {
            // If configuration is already loaded the caller gets a deferred that is complete at
            // once.
            val configuration = remoteConfiguration?.value
            if (configuration != null) {
                return CompletableDeferred(configuration)
            }
            // Otherwise all waiters share one pending deferred; for example two calls before
            // loading return the same object, and both see the value once
            // updateRemoteConfiguration completes it.
            return pendingRemoteConfiguration ?: CompletableDeferred<RemoteConfiguration>().also {
                pendingRemoteConfiguration = it
            }
        }

    internal val isInitialized: Boolean
        get() = applicationContextRef != null && delegate != null

    internal val isTutorialComplete: Boolean
        get() = accountStorageOrShared.isTutorialComplete

    /**
     * Stores the flag; turning it off cancels and drops any timeout job started by
     * requestBackgroundTimeout, so an old timer never keeps running after the feature is disabled.
     */
    internal var isRunInBackgroundEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) {
                backgroundTimeoutJob?.cancel(null)
                backgroundTimeoutJob = null
            }
        }

    internal val isSelfHelpPortalAvailable: Boolean
        get() = delegate?.isSelfHelpPortalAvailable() ?: false

    internal val pendingLogin: IdLoginDetails?
        get() {
            // The stored login is left as it is; only the returned copy carries the email in
            // canonical form from EmailValidator.
            val pendingLogin = accountStorageOrShared.pendingLogin ?: return null
            return pendingLogin.copy(email = pendingLogin.email?.let { EmailValidator.getCanonicalEmail(it) })
        }

    internal val pendingRegistration: IdPendingRegistration?
        get() {
            // Same treatment as pendingLogin: the copy gets a canonical email and a null email
            // stays null.
            val pendingRegistration = accountStorageOrShared.pendingRegistration ?: return null
            return pendingRegistration.copy(email = pendingRegistration.email?.let { EmailValidator.getCanonicalEmail(it) })
        }

    internal val pendingAccountProtectionModification: IdLanroRexDetails?
        get() {
            // Read as JSON text from item storage under the same key that
            // setPendingAccountProtectionModification writes and the clear method nulls.
            val json = sharedServices.itemStorage.loadValue("pendingAccountProtectionModification") ?: return null
            // Text that does not parse as JSON yields null instead of throwing, so a damaged entry
            // looks the same as no entry.
            return try {
                IdLanroRexDetails(JSONObject(json))
            } catch (e: JSONException) {
                null
            }
        }

    internal val pendingAccountProtectionDeactivate: IdDeactivateAccountProtectionDetails?
        get() {
            // Same pattern under its own key, written by setPendingAccountProtectionDeactivate.
            val json = sharedServices.itemStorage.loadValue("pendingAccountProtectionDeactivate") ?: return null
            return try {
                IdDeactivateAccountProtectionDetails(JSONObject(json))
            } catch (e: JSONException) {
                null
            }
        }

    internal val pendingEmailChange: IdChangeEmailDetails?
        get() {
            // Same pattern for the email change written by setPendingEmailChange.
            val json = sharedServices.itemStorage.loadValue("pendingEmailChange") ?: return null
            return try {
                IdChangeEmailDetails(JSONObject(json))
            } catch (e: JSONException) {
                null
            }
        }

    val ingameFriends: Array<IdIngameFriend>
        get() {
            // An empty array whenever the delegate says the feature is off, without asking for the
            // friend list.
            if (!isIngameFriendsEnabled()) return emptyArray<IdIngameFriend>()
            // Remote flag deciding whether friends with no linked ID stay in the list.
            val allowNotConnected = getRemoteConfigurationBoolean(RemoteConfigKey.SHOW_NOT_CONNECTED_INGAME_FRIENDS)
            return delegate?.getIngameFriends()?.mapNotNull {
                // For example, with friends A (ID set) and B (ID null) and the flag false, only A
                // is returned; with the flag true both are.
                it.copyWithEmptyStringsAsNulls().takeIf { allowNotConnected || it.supercellId != null }
            }?.toTypedArray() ?: emptyArray<IdIngameFriend>()
        }

    internal fun consumeLink(url: String): Boolean {
        // False when no delegate is set, so the link is treated as not handled.
        return delegate?.consumeLink(url) ?: false
    }

    /**
     * Records a finished binding: with shared storage, the value i1_2.c returns for scidToken
     * becomes the account key, and nothing is stored when that value is null.
     */
    fun accountBound(token: String, scidToken: String, email: String?, rememberMe: Boolean) {
        if (useInternalAccountStorage) {
            val storage = sharedServices.persistentAccountStorage
            val supercellId = i1_2.c(scidToken)
            if (supercellId != null) {
                val existing = storage.accountsById[supercellId]
                if (existing == null) {
                    // A new account is only remembered when asked and while fewer than
                    // AccountStorage.maxStoredAccounts are stored; at the cap it still becomes
                    // current but is not remembered.
                    val remember = rememberMe && storage.accountsById.size < AccountStorage.maxStoredAccounts
                    val account = IdAccount(supercellId, email, null, scidToken, null, remember)
                    storage.currentAccount = account
                    storage.updateAccountMap(remember, account)
                } else {
                    // An existing record keeps its old email when none is given, takes the new
                    // token and drops any earlier login error.
                    val account = existing.copy(
                        supercellId = supercellId,
                        email = email ?: existing.email,
                        scidToken = scidToken,
                        error = null,
                        rememberMe = rememberMe
                    )
                    storage.currentAccount = account
                    storage.updateAccountMap(rememberMe, account)
                }
                // Persisted after every change so the stored list matches currentAccount.
                storage.persistAccounts()
            }
        }
        // The binding promise is completed in both storage modes, after local storage is updated.
        accountBound(token)
    }

    /**
     * Like accountBound, but it skips storage entirely for an empty token and then hands the
     * account to the delegate; with host storage it only forwards to the delegate.
     */
    internal fun loadAccount(email: String?, scidToken: String, rememberMe: Boolean) {
        if (useInternalAccountStorage) {
            val storage = sharedServices.persistentAccountStorage
            if (scidToken.isNotEmpty()) {
                val supercellId = i1_2.c(scidToken)
                // Unlike accountBound, an empty key also counts as no account.
                if (!supercellId.isNullOrEmpty()) {
                    val existing = storage.accountsById[supercellId]
                    if (existing == null) {
                        val remember = rememberMe && storage.accountsById.size < AccountStorage.maxStoredAccounts
                        val account = IdAccount(supercellId, email, null, scidToken, null, remember)
                        storage.currentAccount = account
                        storage.updateAccountMap(remember, account)
                    } else {
                        // Here the email is replaced even when the new one is null, where
                        // accountBound keeps the old one.
                        val account = existing.copy(
                            supercellId = supercellId,
                            email = email,
                            scidToken = scidToken,
                            error = null,
                            rememberMe = rememberMe
                        )
                        storage.currentAccount = account
                        storage.updateAccountMap(rememberMe, account)
                    }
                    storage.persistAccounts()
                }
            }
            delegate?.loadAccount(email, scidToken, rememberMe)
            // Windows close after the delegate has been told, so a new account does not appear in
            // screens built for the old one.
            closeAllWindows()
        } else {
            delegate?.loadAccount(email, scidToken, rememberMe)
        }
    }

    /**
     * With shared storage the current account is always cleared on failure; the error code decides
     * what happens to its stored record.
     */
    fun loginFailed(error: String) {
        if (useInternalAccountStorage) {
            val storage = sharedServices.persistentAccountStorage
            val account = storage.currentAccount
            if (account != null) {
                storage.currentAccount = null
                // An invalid token keeps the record but blanks its token and stores the error, and
                // only if the record is still in the map.
                if (error == "login_error_invalid_token") {
                    if (storage.accountsById.containsKey(account.supercellId)) {
                        storage.accountsById = storage.accountsById +
                            (account.supercellId to account.copy(scidToken = "", error = error))
                    }
                } else if (error == "login_error_account_not_bound") {
                    // An unbound account is removed from the map; any other error leaves the map
                    // as it is but still persists the cleared current account.
                    storage.accountsById = storage.accountsById - account.supercellId
                }
                storage.persistAccounts()
            }
        }
    }

    /**
     * With shared storage, an account that is not remembered is dropped at logout while a
     * remembered one stays listed; the delegate is told in both modes.
     */
    fun logout() {
        if (useInternalAccountStorage) {
            val storage = sharedServices.persistentAccountStorage
            val account = storage.currentAccount
            if (account != null && !account.rememberMe) {
                storage.accountsById = storage.accountsById - account.supercellId
            }
            storage.currentAccount = null
            storage.persistAccounts()
            closeAllWindows()
        }
        delegate?.logOut()
    }

    fun presentChat(activity: Activity, feedId: String) {
        present(activity, PresentationInfo.Chat(feedId))
    }

    fun presentPublicProfile(activity: Activity, scid: String, appAccount: String) {
        applicationContextRef?.get() ?: return
        // An ID takes precedence over an app account; when both strings are empty the profile
        // opens with no account.
        val account: IdSocialAccount? = when {
            scid.isNotEmpty() -> IdSocialAccount.Scid(AccountId(scid))
            appAccount.isNotEmpty() -> IdSocialAccount.AppAccount(IdAppAccount(appAccount, sharedServices.config.app))
            else -> null
        }
        present(activity, PresentationInfo.PublicProfile(null, account, null, ProfileImage.Empty, null))
    }

    fun createFriendRequest(scid: String) {
        applicationContextRef?.get() ?: return
        // Returns early for an empty ID, so no request is sent.
        if (scid.isEmpty()) return

        sharedServices.friends.sendFriendRequest(IdSocialAccount.Scid(AccountId(scid)), null)
    }

    fun isIngameFriendsEnabled(): Boolean {
        return delegate?.isIngameFriendsEnabled() ?: false
    }

    internal fun setTutorialComplete() {
        accountStorageOrShared.setTutorialComplete()
    }

    fun accountAlreadyBound() {
        bindingPromise?.completeExceptionally(ErrorCodeException("gameclient_error_accountAlreadyBound"))
        bindingPromise = null
    }

    /**
     * Promise for the one binding in flight: bindAccount stores it, and whichever of accountBound,
     * accountAlreadyBound or accountBindingFailed runs first completes it and clears the field, so
     * later calls find null and do nothing.
     */
    private var bindingPromise: CompletableDeferred<String>? = null

    fun accountBindingFailed() {
        bindingPromise?.completeExceptionally(ErrorCodeException("gameclient_error_accountBindingFailed"))
        bindingPromise = null
    }

    fun accountBound(token: String) {
        bindingPromise?.complete(token)
        bindingPromise = null
    }

    fun clearAssetsFromDisk() {
        t0_2.A(ClearCacheAction)
    }

    /**
     * Also run by onWindowClientStop once the last window client stops.
     */
    fun clearAssetsFromMemoryCache() {
        t0_2.A(ClearStateAction)
    }

    /**
     * Needs a live context; clears the shared service caches first, then hands the application
     * context to the other state holders.
     */
    fun clearCaches() {
        applicationContextRef?.get()?.let {
            sharedServices.clearCaches()
            i1_2.a(it)
            n_2.a(it)
            ClearGlobalState(it).invoke()
            ClearClientState(it).invoke()
        }
    }

    fun clearImageAssetsFromMemoryCache() {
        t0_2.A(ClearSessionAction)
    }

    internal fun clearPendingAccountProtectionDeactivate() {
        // Saving null under the key makes pendingAccountProtectionDeactivate return null
        // afterwards.
        sharedServices.itemStorage.saveValue("pendingAccountProtectionDeactivate", null)
    }

    internal fun clearPendingAccountProtectionModification() {
        sharedServices.itemStorage.saveValue("pendingAccountProtectionModification", null)
    }

    internal fun clearPendingEmailChange() {
        sharedServices.itemStorage.saveValue("pendingEmailChange", null)
    }

    internal fun clearPendingLogin() {
        accountStorageOrShared.clearPendingLogin()
    }

    internal fun clearPendingRegistration() {
        accountStorageOrShared.clearPendingRegistration()
    }

    fun clearRemoteConfiguration() {
        remoteConfiguration?.reset()
    }

    /**
     * Also run by onWindowClientStop together with clearAssetsFromMemoryCache.
     */
    fun clearTemporaryAssetsFromDisk() {
        t0_2.A(ClearFileAction)
    }

    fun clearTutorialComplete() {
        // Writes to the shared persistent storage directly instead of going through
        // accountStorageOrShared.
        sharedServices.persistentAccountStorage.writeValue("tutorialComplete", null)
    }

    /**
     * Closes the error dialog, then queued notifications, then the main activity with its dismiss
     * animation.
     */
    fun closeAllWindows() {
        ErrorDialog.current?.get()?.dismiss()
        closeNotifications()
        dismiss()
    }

    fun closeNotifications() {
        sharedServices.notificationQueue.clear()
    }

    fun completeClaimShopItem(claimToken: String) {
        applicationContextRef?.get() ?: return

        // Refreshed first so the check below reads the account that is current right now.
        updateSharedServices()

        val scidToken = sharedServices.account?.scidToken
        // Without a token the delegate gets "not_logged_in" and no request is sent.
        if (scidToken.isNullOrEmpty()) {
            delegate?.completeClaimShopItemResult(claimToken, "not_logged_in")
            return
        }

        val shop = sharedServices.shop
        val api = sharedServices.shopApi
        // The request chains the API call, BaseApi.extractData and reading "status"; a missing
        // field fails the chain and reaches the error lambda.
        val request = t0_2.B(
            t0_2.B(api.send("items.claimComplete", mapOf("claimToken" to claimToken))) { BaseApi.extractData(it) }
        ) { it.getString("status") }
        // The lambdas handed to t0_2 with the request dispatch ClaimCompleted to the shop, report
        // a null error, or report the exception's message to the delegate.
        t0_2.x(request) { shop.dispatch(ClaimCompleted(claimToken)) }
        t0_2.y(request) { delegate?.completeClaimShopItemResult(claimToken, null) }
        t0_2.h(request) { delegate?.completeClaimShopItemResult(claimToken, it.message) }
    }

    fun present(activity: Activity, destination: String?, url: String?) {
        when {
            // A named destination wins over a URL; an unknown name falls through to null info,
            // which opens the default screen.
            !destination.isNullOrEmpty() -> {
                val info = when (destination) {
                    PresentationInfo.Login.destination -> PresentationInfo.Login
                    PresentationInfo.AddFriends.destination -> PresentationInfo.AddFriends
                    PresentationInfo.FriendRequests.destination -> PresentationInfo.FriendRequests
                    PresentationInfo.ProfileSelector.destination -> PresentationInfo.ProfileSelector
                    else -> null
                }
                present(activity, info)
            }
            !url.isNullOrEmpty() -> {
                val sanitizer = UrlQuerySanitizer()
                // Without this the sanitizer drops parameters it was not told about, and "p" would
                // never be found.
                sanitizer.allowUnregisteredParamaters = true
                sanitizer.parseUrl(url)
                // For a URL whose query has p=abc, "abc" opens that public profile, and the URL is
                // passed along.
                val p = sanitizer.getValue("p")
                if (p != null) {
                    present(activity, PresentationInfo.PublicProfile(p, null, null, ProfileImage.Empty, url))
                } else {
                    present(activity, null)
                }
            }
            else -> {
                present(activity, null)
            }
        }
    }

    internal fun present(activity: Activity, info: PresentationInfo?) {
        // Assets are preloaded first; preload itself skips work when it ran within the last five
        // minutes.
        preload()
        val intent = Intent(activity, MainActivity::class.java)
        // The caller's requested orientation travels with the intent so the new screen can keep
        // it.
        intent.putExtra("ORIENTATION", activity.requestedOrientation)
        intent.putExtra("INFO", info)
        activity.startActivity(intent)
    }

    fun represent(activity: Activity, destination: String?, url: String?) {
        // Only presents when no main activity is showing, so an open window is not stacked a
        // second time.
        if (MainActivity.current() == null) {
            present(activity, destination, url)
        }
    }

    fun presentInviteToPlay(activity: Activity, type: String, payload: String) {
        present(activity, PresentationInfo.InviteToPlay(type, payload))
    }

    /**
     * The chat is shown as a dialog placed at the given rectangle over the caller's activity, and
     * touching outside it closes it.
     */
    fun embedChat(activity: Activity, feedId: String, x: Int, y: Int, width: Int, height: Int) {
        preload()
        val dialog = ChatMessagesDialog(activity, feedId, x, y, width, height)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    fun showErrorPopup(activity: Activity, error: String) {
        preload()
        val pattern = NormalizedError.serverCodePattern
        // An error matching the server code pattern gets the generic server texts, with the code
        // from group 1 passed as "error_code".
        val normalizedError = if (pattern.matches(error)) {
            val errorCode = pattern.replace(error, "$1")
            NormalizedError(
                "api_error_server_heading",
                "api_error_server_description",
                "api_error_server_btn",
                "error_code" to errorCode,
                error
            )
        } else {
            val path = "api_error_${error}_heading"
            // Otherwise error-specific keys are used only when a heading exists; for example "foo"
            // with no "api_error_foo_heading" falls back to the "generic" keys, and the raw error
            // is kept either way.
            val errKey = if (sharedServices.localization.getText(path) == null) "generic" else error
            NormalizedError(
                "api_error_${errKey}_heading",
                "api_error_${errKey}_description",
                "api_error_${errKey}_btn",
                null,
                error
            )
        }
        ErrorDialog(activity, normalizedError).show()
    }

    fun showMuteInvites(activity: Activity) {
        preload()
        MuteInvitesDialog(activity).show()
    }

    fun acquireGuestAccount() {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        // Someone already signed in counts as success without any request being sent.
        if (sharedServices.isSignedIn()) {
            delegate?.acquireGuestAccountResult(null)
        } else {
            val configuration = sharedServices.config
            val gameAccountToken = configuration.gameAccountToken
            // A guest account can only be bound to a game account token, so an empty one is
            // reported as an error.
            if (gameAccountToken.isEmpty()) {
                delegate?.acquireGuestAccountResult("no_game_account_token")
                return
            }

            val api = sharedServices.authApi
            // The flag is sent as "true" or left null, never as "false".
            val dorbeVel = if (sharedServices.config.isDorbeVel) "true" else null
            // The chain acquires a guest account, reads its scidToken and then waits for
            // bindAccount, so the delegate hears the result only after binding ends.
            val request = t0_2.D(
                t0_2.B(
                    t0_2.B(api.send("guestAccount.acquire", mapOf("dorbeVel" to dorbeVel))) {
                        BaseApi.extractData(it)
                    }
                ) { it.getString("scidToken") }
            ) { scidToken -> bindAccount(gameAccountToken, scidToken, null, false) }
            t0_2.y(request) { delegate?.acquireGuestAccountResult(null) }
            t0_2.h(request) { delegate?.acquireGuestAccountResult(it.message) }
        }
    }

    /**
     * Returns a promise that one of the binding result methods completes with the token or with an
     * error code.
     */
    internal fun bindAccount(token: String, scidToken: String, email: String?, rememberMe: Boolean): Deferred<String> {
        val promise = CompletableDeferred<String>()
        // Stored before the checks so the immediate accountBindingFailed below finds and fails
        // this promise.
        bindingPromise = promise

        // With shared storage an empty token, an empty scidToken, or a scidToken that yields no
        // key fails at once without asking the delegate.
        if (useInternalAccountStorage && (token.isEmpty() || scidToken.isEmpty() || i1_2.c(scidToken).isNullOrEmpty())) {
            accountBindingFailed()
        } else {
            delegate?.bindAccount(token, scidToken, email, rememberMe)
        }

        return promise
    }

    fun claimShopItem(productId: String) {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val scidToken = sharedServices.account?.scidToken
        if (scidToken.isNullOrEmpty()) {
            delegate?.claimShopItemResult(productId, null, "not_logged_in")
            return
        }

        val shop = sharedServices.shop
        val api = sharedServices.shopApi
        // The chain pulls "claim" out of the response data and builds a ShopItem from it; an
        // in-progress claim goes to the shop before the result callbacks run.
        val request = t0_2.B(
            t0_2.B(
                t0_2.B(api.send("items.claim", mapOf("productId" to productId))) { BaseApi.extractData(it) }
            ) { it.getJSONObject("claim") }
        ) { ShopItem(it) }
        t0_2.x(request) { shop.dispatch(ClaimInProgress(it)) }
        // Both callbacks get the token and product ID so the result can be matched to this claim.
        t0_2.y(request, UiActionLambda(0, scidToken, productId))
        t0_2.h(request, ShopErrorCallback(0, scidToken, productId))
    }

    fun getSessionToken() {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val scidToken = sharedServices.account?.scidToken
        if (scidToken.isNullOrEmpty()) {
            delegate?.getSessionTokenResult(null, "not_logged_in")
            return
        }

        val sessionController = sharedServices.sessionController
        // With caching on, the session token comes from the controller's cache, which fetches when
        // needed; with caching off the scidToken itself is returned as the session token.
        val sessionToken = if (sessionController.cacheEnabled) {
            sessionController.scidTokenLazy.getOrFetch(scidToken)
        } else {
            CompletableDeferred(scidToken)
        }

        t0_2.y(sessionToken) { delegate?.getSessionTokenResult(it, null) }
        t0_2.h(sessionToken) { delegate?.getSessionTokenResult(null, it.message) }
    }

    fun handleNotification(activity: Activity, notificationToken: String) {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val configuration = sharedServices.config
        // Returns without parsing when web socket notifications are enabled.
        if (configuration.webSocketNotificationsEnabled) {
            return
        }

        val queue = sharedServices.notificationQueue

        // The token is a JWT; its second part holds the notification as URL-safe Base64 JSON.
        val jwt: JSONObject? = try {
            // A token with fewer than two dot-separated parts, bad Base64 or non-JSON content
            // leaves jwt null.
            notificationToken.split('.').getOrNull(1)?.let {
                JSONObject(String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8))
            }
        } catch (e: Exception) {
            null
        }

        // Every required field that is missing or of the wrong type makes this block yield null,
        // and then nothing is queued or shown.
        val notification: Notification2? = run parse@{
            val json = jwt ?: return@parse null
            val payload = json.optJSONObject("payload") ?: return@parse null
            // A type equal to JSON null, or not a string, counts as missing.
            val type = payload.opt("type").takeUnless { it == JSONObject.NULL } as? String ?: return@parse null
            val upperType = type.uppercase(Locale.US)
            val data = payload.optJSONObject("data") ?: return@parse null

            val pid = json.opt("pid").takeUnless { it == JSONObject.NULL } as? String
            val pt = json.opt("pt").takeUnless { it == JSONObject.NULL } as? String
            // At least one of "pid" and "pt" must be present.
            if (pid == null && pt == null) return@parse null

            // Timestamps are whole seconds and only Int or Long values count; for example 60
            // becomes Date(60000), while a fractional number is ignored.
            val issuedAt = when (val value = json.opt("iat").takeUnless { it == JSONObject.NULL }) {
                is Int -> value.toLong()
                is Long -> value
                else -> null
            }
            // With no issue time the notification counts as issued now.
            val issued = if (issuedAt != null) Date(issuedAt * 1000) else Date()

            val expiresAt = when (val value = json.opt("exp").takeUnless { it == JSONObject.NULL }) {
                is Int -> value.toLong()
                is Long -> value
                else -> null
            }
            // Without an expiry time the notification stays valid for a day.
            val expires = if (expiresAt != null) {
                Date(expiresAt * 1000)
            } else {
                Date().apply { time += 86400000 }
            }

            val notBeforeAt = when (val value = payload.opt("notBefore").takeUnless { it == JSONObject.NULL }) {
                is Int -> value.toLong()
                is Long -> value
                else -> null
            }
            // Unlike the other times, not-before comes from the payload rather than the token;
            // when missing it is now.
            val notBefore = if (notBeforeAt != null) Date(notBeforeAt * 1000) else Date()

            val info = TokenArgs(pid, pt, issued, expires, notBefore)

            // The type is matched in upper case, so "ping" and "PING" both reach the PING case.
            when (upperType) {
                "FRIEND_REQUEST_ACCEPTED" -> {
                    val friend = IdFriend.fromJson(data) ?: return@parse null
                    FriendNotification(friend, info)
                }
                "ITEMS_ADDED_V1" -> {
                    // A product that fails to parse becomes null here and drops the notification
                    // at the constructor call below.
                    val product = try {
                        ShopProduct(data.getJSONObject("product"))
                    } catch (e: Exception) {
                        null
                    }
                    // The quantity defaults to 1 when it is missing or not an Int.
                    val quantity = data.opt("productQuantity").takeUnless { it == JSONObject.NULL } as? Int ?: 1
                    val items = try {
                        ShopItem.defaultConverter.parseObjects(data.getJSONArray("items"))
                    } catch (e: Exception) {
                        null
                    } ?: return@parse null
                    val token = data.opt("token").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    PurchasesReceivedNotification(product ?: return@parse null, quantity, items, token, info)
                }
                "DONATION_REJECTED" -> {
                    val id = data.opt("id").takeUnless { it == JSONObject.NULL } as? String ?: return@parse null
                    ValueNotification(id, info)
                }
                "FRIEND_REQUEST_CANCELLED" -> {
                    val account = try {
                        SocialAccountConverter.fromJson(data)
                    } catch (e: Exception) {
                        return@parse null
                    }
                    FriendRequestCancelledEvent(account, info)
                }
                "INVITE_TO_PLAY" -> {
                    val inviterApplication = data.opt("inviterApplication").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    // Splits at the first dash only; "a-b-c" gives the app IdApp("a", "b-c"), and
                    // a value with no dash drops the notification.
                    val parts = inviterApplication.split("-", limit = 2)
                    if (parts.size < 2) return@parse null
                    val app = IdApp(parts[0], parts[1])
                    val inviterAccountId = data.opt("inviterAccountId").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val accountId = AccountId(inviterAccountId)
                    val link = data.opt("link").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val messageKey = data.opt("messageKey").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val buttonKey = data.opt("buttonKey").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val inviterName = data.opt("inviterName").takeUnless { it == JSONObject.NULL } as? String
                    val avatarImage = data.opt("inviterAvatarImage").takeUnless { it == JSONObject.NULL } as? String
                    val imageUrl = data.opt("inviterImageURL").takeUnless { it == JSONObject.NULL } as? String
                    // A picture URL takes precedence over an avatar string, and with neither the
                    // image is empty; the inviter name defaults to an empty string.
                    val image = when {
                        imageUrl != null -> ProfileImage.Image(imageUrl)
                        avatarImage != null -> ProfileImage.Avatar(avatarImage)
                        else -> ProfileImage.Empty
                    }
                    InviteToPlayNotification(accountId, inviterName ?: "", image, link, app, messageKey, buttonKey, info)
                }
                "FRIEND_REQUEST_REJECTED" -> {
                    val account = try {
                        SocialAccountConverter.fromJson(data)
                    } catch (e: Exception) {
                        return@parse null
                    }
                    AddSocialAccount(account, info)
                }
                "FRIEND_REQUEST_CREATED" -> {
                    // Any parsing failure, or a parsed account with a null accountId, drops the
                    // notification.
                    val accountId = try {
                        SocialAccountConverter.fromJson(data).accountId
                    } catch (e: Exception) {
                        null
                    } ?: return@parse null
                    val name = data.opt("name").takeUnless { it == JSONObject.NULL } as? String
                    val avatarImage = data.opt("avatarImage").takeUnless { it == JSONObject.NULL } as? String
                    val imageUrl = data.opt("imageURL").takeUnless { it == JSONObject.NULL } as? String
                    val image = when {
                        imageUrl != null -> ProfileImage.Image(imageUrl)
                        avatarImage != null -> ProfileImage.Avatar(avatarImage)
                        else -> ProfileImage.Empty
                    }
                    FriendRequestCreatedNotification(accountId, name, image, info)
                }
                "PROMOTION_V1",
                "PROMOTION" -> {
                    // Both promotion types need a token and a data URL; the last constructor
                    // argument is always null here.
                    val token = data.opt("token").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val dataJsonUrl = data.opt("dataJsonUrl").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    PromotionNotification(dataJsonUrl, token, info, null)
                }
                "PING" -> {
                    val token = data.opt("token").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    PingEvent(token, info)
                }
                "INVITE_TO_PLAY_REJECTED" -> {
                    val inviteeAccountId = data.opt("inviteeAccountId").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    AccountInvite(AccountId(inviteeAccountId), info)
                }
                "DONATION_RECEIVED_V1" -> {
                    val item = try {
                        ShopItem(data)
                    } catch (e: Exception) {
                        null
                    } ?: return@parse null
                    val token = data.opt("token").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    DonationReceivedNotification(item, token, info)
                }
                "FRIEND_REMOVED" -> {
                    val account = try {
                        SocialAccountConverter.fromJson(data)
                    } catch (e: Exception) {
                        return@parse null
                    }
                    RemovedFriendNotification(account, info)
                }
                "DONATION_ACCEPTED" -> {
                    val id = data.opt("id").takeUnless { it == JSONObject.NULL } as? String ?: return@parse null
                    KeyNotification(id, info)
                }
                "CUSTOM" -> {
                    val messageKey = data.opt("messageKey").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    // The button key may be missing, but the link and the logo key may not.
                    val buttonKey = data.opt("buttonKey").takeUnless { it == JSONObject.NULL } as? String
                    val link = data.opt("link").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val logoImageKey = data.opt("logoImageKey").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    val gameIconKey = data.opt("gameIconKey").takeUnless { it == JSONObject.NULL } as? String
                    CustomNotification(messageKey, buttonKey, link, logoImageKey, gameIconKey, info)
                }
                "ADD_IN_GAME_FRIENDS" -> {
                    val token = data.opt("token").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    AddIngameFriends(token, info)
                }
                "FRIEND_REQUESTS_PENDING" -> {
                    val token = data.opt("token").takeUnless { it == JSONObject.NULL } as? String
                        ?: return@parse null
                    // Entries in "from" that are not objects are skipped; each object that remains
                    // gives one pending friend.
                    val requests = data.optJSONArray("from")?.let { from ->
                        (0 until from.length()).mapNotNull { index ->
                            from.optJSONObject(index)?.let { request ->
                                val scid = request.getString("scid")
                                val name = request.opt("name").takeUnless { it == JSONObject.NULL } as? String
                                val avatarImage = request.opt("avatarImage").takeUnless { it == JSONObject.NULL } as? String
                                val imageUrl = request.opt("imageURL").takeUnless { it == JSONObject.NULL } as? String
                                val image = when {
                                    imageUrl != null -> ProfileImage.Image(imageUrl)
                                    avatarImage != null -> ProfileImage.Avatar(avatarImage)
                                    else -> ProfileImage.Empty
                                }
                                PendingFriend(scid, name, image)
                            }
                        }
                    }
                    // The notification needs at least one request, and a count no smaller than the
                    // list; for example two entries with count 1 are dropped, as is a missing
                    // count, which reads as 0.
                    if (requests.isNullOrEmpty()) return@parse null
                    val count = data.opt("count").takeUnless { it == JSONObject.NULL } as? Int ?: 0
                    if (count < requests.size) return@parse null
                    val onlyNewRequests = data.opt("onlyNewRequests").takeUnless { it == JSONObject.NULL } as? Boolean
                        ?: false
                    FriendRequestsPendingNotification(token, requests, count, onlyNewRequests, info)
                }
                else -> null
            }
        }

        if (notification != null) {
            // The queue may refuse the notification by returning null; only an accepted one is
            // shown on the given activity.
            val accepted = queue.process(notification)
            if (accepted != null) {
                queue.show(activity, accepted)
            }
        }
    }

    fun invalidateSessionToken(sessionToken: String) {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val scidToken = sharedServices.account?.scidToken
        // With nobody signed in there is no cached session to invalidate, so the call returns
        // early.
        if (scidToken.isNullOrEmpty()) return

        sharedServices.sessionController.invalidateToken(scidToken, sessionToken)
    }

    internal fun inviteToPlayFailed(inviteesAccountIds: Collection<AccountId>) {
        // The delegate receives plain ID strings rather than AccountId wrappers; the other invite
        // callbacks below do the same.
        delegate?.inviteToPlayFailed(inviteesAccountIds.map { it.value }.toTypedArray())
    }

    internal fun inviteToPlayRejected(inviteeAccountId: AccountId) {
        delegate?.inviteToPlayRejected(inviteeAccountId.value)
    }

    internal fun invitedToPlay(inviteesAccountIds: Collection<AccountId>) {
        delegate?.invitedToPlay(inviteesAccountIds.map { it.value }.toTypedArray())
    }

    internal fun isPersonalisedOffersEnabled(): Boolean {
        return delegate?.isPersonalisedOffersEnabled() ?: false
    }

    internal fun openSelfHelpPortal() {
        delegate?.openSelfHelpPortal()
    }

    /**
     * Only the first client reloads assets; later ones just raise the count.
     */
    internal fun onWindowClientStart() {
        if (windowClientCount == 0) {
            reloadAssetsToMemoryCache()
        }
        windowClientCount++
    }

    internal fun onWindowClientStop() {
        // Decrements before comparing, so only the client that brings the count to 0 clears; for
        // example starts A and B, then stops A, clear nothing until B stops.
        if (--windowClientCount == 0) {
            clearAssetsFromMemoryCache()
            clearTemporaryAssetsFromDisk()
        }
    }

    fun preload() {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val assets = sharedServices.manifestLoader
        // The completion callback passed along is empty, so a skipped or failed preload is not
        // reported to anyone.
        val callback: (Boolean) -> Unit = {}
        val now = Calendar.getInstance().time
        val lastPreload = assets.updatedAt
        // Skips preloading when the last one started less than five minutes ago.
        if (lastPreload != null && now.before(Date(lastPreload.time + 300000))) {
            callback(false)
            return
        }
        // The timestamp is set before the download starts, so calls within the next five minutes
        // skip even if this download fails.
        assets.updatedAt = now
        // A trailing slash is trimmed first, so "base/" and "base" both give
        // "base/AssetManifest.jwt".
        val manifestUrl = assets.url.trimEnd('/') + "/AssetManifest.jwt"
        val manifest = CompletableDeferred<Boolean>()
        val version = remoteConfiguration?.value?.version
        // The download runs on the IO dispatcher in GlobalScope, with the loaded configuration
        // version; the manifest deferred triggers the localization preload.
        val download = GlobalScope.async(Dispatchers.IO) { fetchManifest(manifestUrl, version, manifest, assets) }
        t0_2.x(manifest, LocalizationPreloadCallback.preload)
        t0_2.g(download, ShopErrorCallback(1, assets, callback))
    }

    internal fun prepareForDismiss() {
        // The delegate is only told when setup has stored both context and delegate.
        if (isInitialized) {
            delegate?.windowDidDismiss()
        }
    }

    fun dismiss() {
        // Does nothing when no main activity is showing; the delegate is told even when the
        // activity is already finishing, but the animation only starts when it is not.
        MainActivity.current()?.let { current ->
            prepareForDismiss()
            if (!current.isFinishing) {
                x_2.i(current)
                (current.dismissAnimator.value as AnimatorSet).start()
            }
        }
    }

    internal fun dismissWithoutAnimation(activity: Activity) {
        // Tells the delegate first, then closes the activity at once with no animation.
        prepareForDismiss()
        activity.finish()
    }

    internal fun enterProfileState(mainActivity: MainActivity) {
        // Services are refreshed before the stack is rebuilt, so the new entries see the current
        // account.
        updateSharedServices()
        // Clears presentationInfo before the entries are built.
        mainActivity.presentationInfo = null
        val entries = mainActivity.createInitialEntries()
        mainActivity.setStack(*entries)
        mainActivity.observeRemoteConfig(true)
    }

    internal fun forgetAccount(supercellId: String, email: String? = null) {
        val rememberedAccounts = sharedServices.sharedAccountStorage
        // Keeps only remembered accounts with a different ID; when an email is given, accounts
        // with that email are also removed, and when it is null only the ID filter applies.
        val remaining = accounts.filterTo(ArrayList<IdAccount>()) { account ->
            account.rememberMe && account.supercellId != supercellId &&
                (account.email == null || account.email != email)
        }
        // The trimmed list goes to shared account storage, then the active storage forgets the
        // account too.
        rememberedAccounts.saveAccounts(remaining)
        accountStorageOrShared.forgetAccount(supercellId, email)
    }

    internal fun forgetAccountWithScidToken(scidToken: String) {
        // Returns quietly when no listed account holds this token.
        val account = accounts.firstOrNull { it.scidToken == scidToken } ?: return
        forgetAccount(account.supercellId, account.email)
    }

    internal fun getCurrentRegion(): String {
        val country: String? = Locale.getDefault().country
        val applicationContext = applicationContextRef?.get()
        var simCountryIso: String? = null
        // The SIM country is only read when READ_PHONE_STATE is granted and the device reports
        // telephony.
        if (applicationContext != null &&
            ContextCompat.checkSelfPermission(applicationContext, "android.permission.READ_PHONE_STATE") == 0
        ) {
            if (applicationContextRef?.get()?.packageManager?.hasSystemFeature("android.hardware.telephony") == true) {
                val telephonyManager = applicationContext.getSystemService("phone") as TelephonyManager
                simCountryIso = telephonyManager.simCountryIso?.ifEmpty { null }
            }
        }
        // Order of preference: configured player region, then SIM country, then locale country,
        // then "DEFAULT"; for example no player region and SIM "fi" give "FI".
        val playerRegion = sharedServices.config.playerRegion
        var regionCode = if (playerRegion.isNullOrEmpty()) null else playerRegion
        if (regionCode == null) {
            regionCode = simCountryIso
            if (regionCode == null) {
                regionCode = country ?: "DEFAULT"
            }
        }
        return regionCode.uppercase(Locale.getDefault())
    }

    internal fun getRemoteConfigurationBoolean(key: RemoteConfigKey): Boolean {
        // A profile value wins even when it is false; the global configuration is only asked when
        // the profile has no value, and the result is false when neither has one.
        val profileValue = profileConfiguration?.let { k0_2.a(it, key) }
        if (profileValue != null) {
            return profileValue
        }
        return remoteConfigurationJson?.let { k0_2.a(it, key) } ?: false
    }

    internal fun getRemoteConfigurationListOfIntegers(key: RemoteConfigKey): List<Int>? {
        // Same lookup order as the Boolean variant, but null is returned when neither source has a
        // value.
        val profileValue = profileConfiguration?.let { k0_2.b(it, key) }
        if (profileValue != null) {
            return profileValue
        }
        return remoteConfigurationJson?.let { k0_2.b(it, key) }
    }

    internal fun getRemoteConfigurationListOfListOfStrings(key: RemoteConfigKey): List<List<String>>? {
        val profileValue = profileConfiguration?.let { k0_2.c(it, key) }
        if (profileValue != null) {
            return profileValue
        }
        return remoteConfigurationJson?.let { k0_2.c(it, key) }
    }

    internal fun getRemoteConfigurationListOfStrings(key: RemoteConfigKey): List<String>? {
        val profileValue = profileConfiguration?.let { k0_2.d(it, key) }
        if (profileValue != null) {
            return profileValue
        }
        return remoteConfigurationJson?.let { k0_2.d(it, key) }
    }

    internal fun getRemoteConfigurationLongOrNull(key: RemoteConfigKey, vararg params: String): Long? {
        // Profile value first, then the global one; null when neither has it.
        val profileValue = profileConfiguration?.let { k0_2.e(it, key) }
        if (profileValue != null) {
            return profileValue
        }
        return remoteConfigurationJson?.let { k0_2.e(it, key) }
    }

    internal fun purchasesReceivedNotification(shopProducts: Array<IdShopProduct>) {
        delegate?.purchasesReceivedNotification(shopProducts)
    }

    fun reloadAssetsToMemoryCache() {
        t0_2.A(SfxCacheCleaner.instance)
    }

    fun reportProfileImage(imageURL: String, scid: String) {
        sharedServices.profileApi.reportProfileImage(AccountId(scid), imageURL)
    }

    fun reportProfileName(name: String, scid: String) {
        sharedServices.profileApi.reportProfile(AccountId(scid), name)
    }

    fun requestBackgroundTimeout(): Boolean {
        val enabled = isRunInBackgroundEnabled
        // When enabled, any earlier timeout is cancelled and a new one starts from now, so
        // repeated requests push the deadline back.
        if (enabled) {
            backgroundTimeoutJob?.cancel(null)
            val timeout = getRemoteConfigurationLongOrNull(RemoteConfigKey.BACKGROUND_TIMEOUT)
            // Uses the configured timeout, or 300000 ms when there is none.
            val job = t0_2.m(timeout ?: 300000L)
            t0_2.y(job, SignalMapper.clearFlagAction)
            backgroundTimeoutJob = job
        }
        return enabled
    }

    fun requestConnectedGames() {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val scidToken = sharedServices.account?.scidToken
        if (scidToken.isNullOrEmpty()) {
            delegate?.connectedGamesFailed()
            return
        }

        val api = sharedServices.profileApi
        // Reads the "games" array from the response data; each entry becomes an IdConnectedGame
        // from its string value.
        val request = t0_2.B(t0_2.B(api.send("info.get")) { BaseApi.extractData(it) }) { it.getJSONArray("games") }
        t0_2.y(request) { games ->
            delegate?.connectedGames(Array(games.length()) { IdConnectedGame(games.getString(it)) })
        }
        t0_2.h(request) { delegate?.connectedGamesFailed() }
    }

    fun requestImageDataForAvatarString(avatar: String?) {
        val callback = { data: ByteArray? -> sendAvatarImageData(avatar, data) }
        // Strings starting with "http", "https" included, are downloaded as bytes; anything else,
        // null included, waits for remote configuration and goes to PortraitLoader.
        if (avatar != null && avatar.startsWith("http")) {
            val download = ImageLoader.launchFetch(avatar, true) { ReadBytesFunction.READ_BYTES(it as InputStream) }
            t0_2.y(download) { callback(it as ByteArray?) }
            // A failed download reports null data, which sendAvatarImageData turns into an empty
            // result.
            t0_2.g(download) { callback(null) }
        } else {
            t0_2.y(remoteConfigurationPromise, PortraitLoader(avatar) { data, size, width, height ->
                delegate?.avatarImageData(data, size, width, height, avatar)
            })
        }
    }

    /**
     * Gives the delegate the image's pixels with their size; an image that is missing or cannot be
     * decoded gives no pixels and a size of 0.
     */
    private fun sendAvatarImageData(avatar: String?, data: ByteArray?) {
        val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap == null) {
            delegate?.avatarImageData(null, 0, 0, 0, avatar)
            return
        }
        // The buffer is sized to the bitmap's byte count, so the array holds every pixel row in
        // the bitmap's own format.
        val pixels = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(pixels)
        delegate?.avatarImageData(pixels.array(), bitmap.byteCount, bitmap.width, bitmap.height, avatar)
    }

    fun requestProfileInfo() {
        applicationContextRef?.get() ?: return
        updateSharedServices()

        val api = sharedServices.profileApi
        // The profile goes to the stores, then the delegate hears about the friends.
        val listener = FriendsUpdateHandler(api.bearer)
        val applicationAccountToken = api.token
        val request = t0_2.B(
            t0_2.B(
                api.send(
                    "session.init",
                    if (applicationAccountToken != null) mapOf("applicationAccountToken" to applicationAccountToken) else null
                )
            ) { BaseApi.extractData(it) }
        ) { it.getJSONObject("profile") }
        // The "profile" object from the response goes to the friends update handler as
        // ProfileInfo, and errors go to CallbackDispatcher.
        t0_2.y(request) { listener(ProfileInfo(it)) }
        t0_2.h(request, CallbackDispatcher(api.bearer, 0))
    }

    internal fun resetPresences(presences: List<IdPresence>) {
        delegate?.resetPresences(presences.toTypedArray())
    }

    internal fun setNotificationBadge(visible: Boolean, count: Int) {
        delegate?.setNotificationBadge(visible, count)
    }

    fun setNotificationsAllowed(activity: Activity, allowed: Boolean) {
        applicationContextRef?.get() ?: return
        val queue = sharedServices.notificationQueue
        // Only a change of state does anything; allowing starts the queue on the given activity,
        // and disallowing clears what is queued.
        if (queue.resumed != allowed) {
            queue.resumed = allowed
            if (allowed) {
                queue.start(activity)
            } else {
                queue.clear()
            }
        }
    }

    fun setOnline(online: Boolean) {
        isOnline = online
        applicationContextRef?.get() ?: return
        if (isOnline) {
            // Going online refreshes services so the connection uses the current configuration and
            // account.
            updateSharedServices()
        }
        if (sharedServices.config.useWebSocket) {
            val webSocket = sharedServices.webSocket
            // The socket should run only while online and while configuration enables it.
            val enabled = isOnline && sharedServices.config.webSocketEnabled
            if (webSocket.active != enabled) {
                webSocket.active = enabled
                // The reconnect delay is clamped to 100–10000 ms; for example 50 becomes 100 and
                // 60000 becomes 10000.
                webSocket.reconnectDelay = webSocket.reconnectDelay.coerceIn(100L, 10000L)
                // Any pending reconnect is cancelled before connecting or disconnecting, so a
                // stale timer cannot reverse the new state.
                webSocket.reconnectTimer?.cancel()
                webSocket.reconnectTimer = null
                if (webSocket.active) {
                    webSocket.connect()
                } else {
                    webSocket.disconnect()
                }
            }
        } else {
            // Without web sockets, a refresh runs once remote configuration is available.
            t0_2.y(remoteConfigurationPromise) { sharedServices.refresh() }
        }
    }

    internal fun setPendingAccountProtectionDeactivate(details: IdDeactivateAccountProtectionDetails) {
        val json = JSONObject()
        json.put("email", details.email)
        json.put("emailState", details.emailState)
        json.put("emailAuthenticationToken", details.emailAuthenticationToken)
        // Saved as JSON text under the key that pendingAccountProtectionDeactivate reads.
        sharedServices.itemStorage.saveValue("pendingAccountProtectionDeactivate", json.toString())
    }

    internal fun setPendingAccountProtectionModification(details: IdLanroRexDetails) {
        val json = JSONObject()
        json.put("email", details.email)
        json.put("emailState", details.emailState)
        json.put("emailAuthenticationToken", details.emailAuthenticationToken)
        // Putting null removes the key in org.json, so absent recovery codes leave no field.
        json.put("recoveryCodes", details.recoveryCodes?.let { JSONArray(it) })
        json.put("recoveryCodesToken", details.recoveryCodesToken)
        json.put("phone", details.phone)
        json.put("phoneState", details.phoneState)
        json.put("phoneAuthenticationToken", details.phoneAuthenticationToken)
        sharedServices.itemStorage.saveValue("pendingAccountProtectionModification", json.toString())
    }

    internal fun setPendingEmailChange(changeEmailDetails: IdChangeEmailDetails) {
        // The details are serialized with their own toJSONObject under the key pendingEmailChange
        // reads.
        sharedServices.itemStorage.saveValue("pendingEmailChange", changeEmailDetails.toJSONObject().toString())
    }

    internal fun setPendingLoginWithEmail(email: String, remember: Boolean) {
        accountStorageOrShared.setPendingLoginWithEmail(email, remember)
    }

    internal fun setPendingRegistrationWithEmail(email: String, acceptMarketing: Boolean) {
        accountStorageOrShared.setPendingRegistrationWithEmail(email, acceptMarketing)
    }

    internal fun setProfile(name: String?, image: String?, level: Int) {
        delegate?.setProfile(name, image, level)
    }

    internal fun setShopItems(
        inventory: List<IdShopProduct>,
        donations: List<IdShopDonation>,
        claims: List<IdShopClaimInProgress>
    ) {
        delegate?.setShopItems(inventory.toTypedArray(), donations.toTypedArray(), claims.toTypedArray())
    }

    fun setupWithDelegate(
        context: Context,
        delegate: SupercellIdDelegate,
        accountStorage: SupercellIdAccountStorage? = null
    ) {
        // Only the application context is kept, and weakly, so no activity is held on to.
        applicationContextRef = WeakReference(context.applicationContext)
        this.delegate = delegate
        this.accountStorage = accountStorage
        // Interceptors are installed process-wide through ViewPump and affect every inflated view
        // from then on.
        val builder = ViewPump.builder()
        builder.addInterceptor(ResourceAttributeInterceptor())
        builder.addInterceptor(StyledViewInterceptor())
        builder.addInterceptor(TextViewInterceptor)
        ViewPump.init(builder.build())
        val resources = context.applicationContext.resources
        // Pixels per dp for this display; for example 2.0 on a screen with twice the base density.
        TextDirections.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, resources.displayMetrics)
    }

    internal fun updatePresences(presences: List<IdPresence>) {
        delegate?.updatePresences(presences.toTypedArray())
    }

    internal fun updateRemoteConfiguration(value: RemoteConfiguration) {
        // The store gets the new value first, then every waiter on the pending deferred is
        // released and the deferred is dropped.
        remoteConfiguration?.dispatch { value }
        pendingRemoteConfiguration?.complete(value)
        pendingRemoteConfiguration = null
    }

    internal fun updateSharedServices() {
        // Falls back to IdConfiguration.NONE when no delegate is set; the current account is
        // normalised with copyWithEmptyStringsAsNulls before the services see it.
        val config = delegate?.getConfig() ?: IdConfiguration.NONE
        val currentAccount = accountStorageOrShared.currentAccount
        sharedServices.update(config, currentAccount?.copyWithEmptyStringsAsNulls())
    }
}
