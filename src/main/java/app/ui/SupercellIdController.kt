/*
 * Builds and keeps the per-account services of the identity SDK: API clients aimed at endpoints
 * derived from the config, in-memory stores for profile, shop, friends and presences, and account
 * storage keyed by environment. The constructor builds the stores and then calls update, which
 * points every client at its versioned URL with the right authorization and rebuilds the stores
 * only when the account's identifier changes. Stores are lateinit and are replaced wholesale by
 * initServices, so code that keeps an old store reference keeps the discarded instance. The
 * companion turns friend presence maps into IdPresence lists, using this controller's config and
 * localization.
 */
package app.ui

import android.content.Context
import com.sellerex.id.IdAccount
import com.sellerex.id.IdConfiguration
import com.sellerex.id.IdPresence
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.assets.RemoteConfig
import app.assets.fetchManifest
import app.assets.LocalizationManager
import app.assets.RemoteAssetManager
import app.assets.applyBracketSpans
import app.friends3.ClientStateStore
import app.friends3.FriendsRepository
import app.friends3.GlobalStateStore
import app.friends3.NotificationBadge
import app.friends3.NotificationBadgeData
import app.friends3.ObservableValue
import app.friends3.PresencesStore
import app.friends3.ProfileSource
import app.friends3.ProfileStore
import app.friends3.ShopData
import app.friends3.ShopRepository
import app.callbacks.WebSocketAction
import app.notification.RemoteConfigurationListener
import app.friends3.SetReceivedDonationsAction
import app.callbacks.CustomDataEntry
import app.callbacks.NoOpCallback
import app.callbacks.SharedDataRequester
import app.callbacks.AppSignatures
import analytics.AnalyticsTracker
import api.AccountApi
import api.AccountProtectionApi
import api.AccountSecurityApi
import api.GameAccountToken
import api.IdentifierApi
import api.NoTokenBearer
import api.NotificationAckClient
import api.PresenceApiClient
import api.ProfileApi
import api.SessionApi
import api.SessionToken
import api.SessionTokenCache
import api.ShopApi
import api.TokenReaderHolder
import api.UrlRequest
import api.WebSocketClient
import sound.SoundPlayer
import weltevel.WelteVelClient
import app.friends4.PresenceStatus
import api.ErrorCallback

/**
 * Holds the current config and account. update replaces both, and every client is then
 * reconfigured from the new values.
 */
internal class SupercellIdController(val context: Context, config: IdConfiguration, account: IdAccount?) {
    var config: IdConfiguration = config
        private set

    /**
     * Built once from the initial productionScidEnabled value. update reuses these endpoints, so
     * the URLs it reapplies always come from this first choice.
     */
    private val endpoints = ApiUrls(config.productionScidEnabled)

    var account: IdAccount? = account
        private set

    val analytics = AnalyticsTracker()

    /**
     * Each client starts with the bare base URL and the initial token. update then gives most of
     * them a versioned path and an authorization object; for example, profileApi starts on
     * presenceUrl and moves to presenceUrl + "/v3".
     */
    val authApi: SessionApi = SessionApi(endpoints.accountUrl, account?.scidToken)
    val profileApi: ProfileApi = ProfileApi(endpoints.presenceUrl, account?.scidToken, config.gameAccountToken)
    val presenceApi: PresenceApiClient = PresenceApiClient(endpoints.inventoryUrl, account?.scidToken)
    val settingsApi: UrlRequest = UrlRequest(endpoints.ingameAccountUrl, account?.scidToken)
    val accountApi: AccountApi = AccountApi(endpoints.ingameAccountBackupUrl, config.gameAccountToken)
    val notificationApi: NotificationAckClient = NotificationAckClient(endpoints.eventUrl, account?.scidToken)
    val shopApi: ShopApi = ShopApi(endpoints.socialUrl, config.gameAccountToken)
    val accountProtectionApi: AccountProtectionApi = AccountProtectionApi(endpoints.socialUrl, account?.scidToken)
    /**
     * Both wrap the same accountProtectionApi instance rather than owning clients of their own.
     */
    val accountSecurityApi: AccountSecurityApi = AccountSecurityApi(accountProtectionApi)
    val identifierApi: IdentifierApi = IdentifierApi(accountProtectionApi)
    val localization: LocalizationManager = LocalizationManager(context)
    val assets: RemoteAssetManager = RemoteAssetManager(context, localization)
    val manifestLoader: RemoteConfig = RemoteConfig(endpoints.cdnAssetsUrl, config.productionScidEnabled)

    /**
     * Empty tokens become null, matching the values update computes for its comparison, so
     * an unchanged empty token never looks like a change.
     */
    val webSocket: WebSocketClient = WebSocketClient(
        endpoints.webSocketUrl,
        if (config.gameAccountToken.isEmpty()) null else config.gameAccountToken,
        account?.scidToken.let { if (it == null || it.isEmpty()) null else it }
    )

    /**
     * The reader and writer holders wrap the same persistent storage, fetched through getOrCreate.
     * update later replaces this cache's urls and cacheEnabled flag.
     */
    val sessionController: SessionTokenCache = SessionTokenCache(
        endpoints.securityUrls,
        config.useSessionToken,
        UnauthorizedTokenHandler(this),
        TokenReaderHolder(PersistentStorageWrapper.FACTORY.getOrCreate(context)),
        TokenWriterHolder(PersistentStorageWrapper.FACTORY.getOrCreate(context))
    )

    val soundPlayer = SoundPlayer()
    val notificationQueue = NotificationQueue(context)

    /**
     * Assigned in init after initServices and before update, because update calls
     * setProductionEnabled on it.
     */
    lateinit var welteVel: WelteVelClient
        private set

    /**
     * Every initServices call replaces each of these stores, so callers should read the property
     * each time instead of caching the store.
     */
    lateinit var profile: ProfileStore
        private set
    lateinit var shop: ShopRepository
        private set
    lateinit var friends: FriendsRepository
        private set
    lateinit var presences: PresencesStore
        private set
    lateinit var clientState: ClientStateStore
        private set
    lateinit var itemStorage: ItemStorage
        private set
    lateinit var globalState: GlobalStateStore
        private set
    lateinit var notificationBadge: NotificationBadge
        private set
    lateinit var persistentAccountStorage: AccountStorage
        private set
    lateinit var sharedAccountStorage: AccountsStore
        private set

    /**
     * These listener fields are reassigned on every initServices call, together with the stores
     * they are added to.
     */
    private lateinit var notificationBadgeListener: (NotificationBadgeData?) -> Unit
    private lateinit var profileListener: (ProfileSource?) -> Unit
    private lateinit var shopListener: (ShopData?) -> Unit
    private lateinit var presencesListener: (Map<AccountId, Map<IdAppAccount, PresenceStatus>>?) -> Unit
    /**
     * The remote configuration map keys its listeners by WeakReference, so this strong field keeps
     * the listener alive as long as the controller lives.
     */
    private var remoteConfigurationListener: ((RemoteConfiguration?) -> Unit)? = null

    /**
     * Holds the last trimmed nickname and its validation result, so repeated checks of an
     * unchanged nickname reuse one Deferred.
     */
    private var nicknameCache: Pair<String, Deferred<String>>? = null

    val email: String?
        get() {
            // Null until the profile store holds a value or when the resolved profile has no
            // email.
            return profile.value?.resolveProfile()?.email
        }

    /**
     * Order matters here. initServices builds the stores. welteVel must exist before
     * update calls setProductionEnabled on it. update creates sharedAccountStorage,
     * which loadSharedAccounts reads. Because the account passed in equals this.account,
     * update does not rebuild the stores a second time.
     */
    init {
        initServices(config, account)
        welteVel = WelteVelClient(context, config.productionScidEnabled)
        update(config, account)
        loadSharedAccounts()

        // Null when no remote configuration exists. The version is passed through to fetchManifest
        // together with the deferred that receives the outcome.
        val manifestVersion = SupercellId.remoteConfiguration?.value?.version
        val manifest = CompletableDeferred<Boolean>()
        // Trimming first avoids a double slash: a base of "cdn/assets/" or "cdn/assets" both give
        // "cdn/assets/AssetManifest.jwt".
        val manifestUrl = manifestLoader.url.trimEnd('/') + "/AssetManifest.jwt"
        // Runs on the IO dispatcher in GlobalScope, so the fetch is not cancelled together with
        // this controller.
        val manifestJob = GlobalScope.async(Dispatchers.IO) {
            fetchManifest(manifestUrl, manifestVersion, manifest, manifestLoader)
        }
        androidx.core.widget.t0_2.g(manifestJob, ErrorCallback(0, manifest))

        // Apply the current remote configuration now and keep following its changes
        SupercellId.remoteConfiguration?.let { remoteConfiguration ->
            val listener: (RemoteConfiguration?) -> Unit = RemoteConfigurationListener(this, 3)
            // Calling the listener once with the current value applies the configuration now,
            // before any change is announced.
            remoteConfigurationListener = listener
            listener.invoke(remoteConfiguration.value)
            // Other threads may read the listener map, so removal and insertion happen under its
            // lock. The stored value 0 is a placeholder, because only the WeakReference key
            // matters.
            synchronized(remoteConfiguration.listeners) {
                ObservableValue.removeFromMap(remoteConfiguration.listeners, listener)
                remoteConfiguration.listeners[WeakReference(listener)] = 0
            }
        }
    }

    /**
     * Returns an empty list when the SSO flag is off. Otherwise stored accounts listed in
     * hiddenSharedAccounts are dropped; with no global state, nothing is hidden. Example: stored A
     * and B with B hidden gives [A].
     */
    fun getSharedAccounts(): List<IdAccount> {
        val accounts = sharedAccountStorage.accounts.takeIf {
            SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.REMOTE_CONF_KEY_SSO_ENABLED)
        }
        return if (accounts != null) {
            val hiddenAccounts = globalState.value?.hiddenSharedAccounts ?: emptySet()
            accounts.filter { !hiddenAccounts.contains(it.accountId) }
        } else {
            emptyList()
        }
    }

    /**
     * Trims before comparing, so "  Bob " and "Bob" share one cached result, even a failed one. A
     * local validation error fails the Deferred at once without a request. Otherwise the name is
     * checked through the shared services' profileApi, not this instance's.
     */
    fun checkGameAccountNickname(): Deferred<String> {
        val nickname = config.gameAccountNickname.trim()
        val cached = nicknameCache
        if (cached != null && cached.first == nickname) {
            return cached.second
        }
        val error = ProfileConfig.validateName(nickname)
        val result: Deferred<String>
        if (error != null) {
            val deferred = CompletableDeferred<String>()
            result = deferred
            deferred.completeExceptionally(error)
        } else {
            result = SupercellId.sharedServices.profileApi.validateName(nickname)
        }
        nicknameCache = Pair(nickname, result)
        return result
    }

    /**
     * Does nothing when the SSO flag is off or the storage environment is empty. The storage key
     * joins the environment between fixed parts: environment "prod" gives "SCID_prod_accounts".
     */
    fun loadSharedAccounts() {
        if (SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.REMOTE_CONF_KEY_SSO_ENABLED)) {
            val storage = sharedAccountStorage
            val environment = storage.environment
            if (environment.isNotEmpty()) {
                val key = "SCID_" + environment + "_accounts"
                val storageContext = storage.context
                androidx.core.widget.t0_2.z(
                    androidx.core.widget.t0_2.B(
                        androidx.core.widget.t0_2.C(
                            AppSignatures.getOrCreate(storageContext).store,
                            SharedDataRequester(storageContext, key)
                        ),
                        AccountListParser
                    ),
                    storage,
                    SharedAccountsCallback
                )
            }
        }
    }

    fun onAuthTokenRejected(scidToken: String, sessionToken: String) {
        // With session tokens enabled, the rejected session token is dropped from the shared
        // services' token cache; otherwise the scid token itself was rejected and is forgotten.
        if (config.useSessionToken) {
            SupercellId.sharedServices.sessionController.invalidateToken(scidToken, sessionToken)
        } else {
            androidx.lifecycle.a1_2.b(ForgetScidTokenAction(this, scidToken))
        }
    }

    /**
     * Compares account identifiers before overwriting this.account. A change from null to null
     * counts as unchanged, and so does a new account object with the same identifier.
     */
    fun update(config: IdConfiguration, account: IdAccount?) {
        val accountChanged = this.account?.supercellId != account?.supercellId
        this.config = config
        this.account = account

        // Rebuilt only on the first call or when the environment changes. Without internal account
        // storage, the new store is seeded only with accounts whose rememberMe is set.
        if (!this::sharedAccountStorage.isInitialized || config.environment != sharedAccountStorage.environment) {
            sharedAccountStorage = AccountsStore(context, config.environment)
            if (!SupercellId.useInternalAccountStorage) {
                sharedAccountStorage.saveAccounts(SupercellId.accounts.filterTo(ArrayList()) { it.rememberMe })
            }
        }

        // Initialize persistent account storage
        if (!this::persistentAccountStorage.isInitialized || config.environment != persistentAccountStorage.environment) {
            // With internal storage, currentAccount and the account list are read back from stored
            // JSON. A missing value leaves the field untouched.
            persistentAccountStorage = AccountStorage(context, config.environment)
            if (SupercellId.useInternalAccountStorage) {
                val persistentAccounts = persistentAccountStorage

                val currentAccountJson = persistentAccounts.readValue("currentAccount")
                if (currentAccountJson != null) {
                    try {
                        val jsonObject = JSONObject(currentAccountJson)
                        persistentAccounts.currentAccount = IdAccount(jsonObject)
                    } catch (e: JSONException) {
                        // Malformed stored data is ignored
                    }
                }

                val accountsJson = persistentAccounts.readValue("accounts")
                if (accountsJson != null) {
                    try {
                        val jsonArray = JSONArray(accountsJson)
                        // Any malformed element throws before accountsById is assigned, so one bad
                        // entry leaves the whole previous map in place.
                        val accountList = (0 until jsonArray.length()).map { IdAccount(jsonArray.getJSONObject(it)) }
                        // toMap keeps the last pair for a repeated key: two stored accounts with
                        // identifier X leave only the later one.
                        persistentAccounts.accountsById = accountList.map { Pair(it.supercellId, it) }.toMap()
                    } catch (e: JSONException) {
                        // Malformed stored data is ignored
                    }
                }
            }
        }

        // Shared storage is saved again and the stores are rebuilt, so the new account does not
        // see data cached under the previous one.
        if (accountChanged) {
            if (!SupercellId.useInternalAccountStorage) {
                sharedAccountStorage.saveAccounts(SupercellId.accounts.filterTo(ArrayList()) { it.rememberMe })
            }
            initServices(config, account)
        }

        // Update services with new config
        val noAuthorization = NoTokenBearer

        // Clients authorized by the account token fall back to NoTokenBearer when the token is
        // null or empty and use SessionToken otherwise. accountApi and shopApi use the game
        // account token instead.
        val accountToken = account?.scidToken
        authApi.configure(
            endpoints.accountUrl,
            if (accountToken.isNullOrEmpty()) noAuthorization else SessionToken(accountToken)
        )

        // Unlike the other account-token clients, settingsApi wraps the scid token in
        // GameAccountToken.
        val requestToken = account?.scidToken
        val noTokenBearer = NoTokenBearer
        settingsApi.configure(
            endpoints.ingameAccountUrl + "/v1",
            if (requestToken.isNullOrEmpty()) noAuthorization
            else if (requestToken.isNullOrEmpty()) noTokenBearer
            else GameAccountToken(requestToken)
        )

        val presenceToken = account?.scidToken
        val gameAccountToken = config.gameAccountToken
        profileApi.configure(
            endpoints.presenceUrl + "/v3",
            if (presenceToken.isNullOrEmpty()) noAuthorization else SessionToken(presenceToken)
        )
        // An empty game account token is stored as null, not as "".
        profileApi.token = if (gameAccountToken.isNullOrEmpty()) null else gameAccountToken

        val inventoryToken = account?.scidToken
        presenceApi.configure(
            endpoints.inventoryUrl + "/v1",
            if (inventoryToken.isNullOrEmpty()) noAuthorization else SessionToken(inventoryToken)
        )

        val eventToken = account?.scidToken
        notificationApi.configure(
            endpoints.eventUrl + "/v2",
            if (eventToken.isNullOrEmpty()) noAuthorization else SessionToken(eventToken)
        )

        val backupToken = config.gameAccountToken
        accountApi.configure(
            endpoints.ingameAccountBackupUrl,
            if (backupToken.isNullOrEmpty()) noTokenBearer else GameAccountToken(backupToken)
        )

        val shopToken = config.gameAccountToken
        shopApi.configure(
            endpoints.socialUrl + "/v2",
            if (shopToken.isNullOrEmpty()) noAuthorization else GameAccountToken(shopToken)
        )

        val customerToken = account?.scidToken
        accountProtectionApi.configure(
            endpoints.socialUrl + "/v2",
            if (!customerToken.isNullOrEmpty()) SessionToken(customerToken) else noAuthorization
        )

        // lastVersion -1 means no asset download counts as running, so downloads started for the
        // previous endpoint or environment are not waited for.
        manifestLoader.url = endpoints.cdnAssetsUrl
        manifestLoader.productionScidEnabled = config.productionScidEnabled
        manifestLoader.lastVersion = -1

        // Update session store, reconnecting only when the player or the endpoint changed
        val socket = webSocket
        val webSocketUrl = endpoints.webSocketUrl
        // Uses the same empty-to-null mapping as the webSocket initializer, so comparisons against
        // socket fields are like for like.
        val newToken = if (config.gameAccountToken.isEmpty()) null else config.gameAccountToken
        val newScidToken = account?.scidToken.let { if (it == null || it.isEmpty()) null else it }
        run {
            // Example: on an unchanged URL, a refreshed game token for the same player (equal pt
            // and pid claims) with an unchanged scid token only swaps accessToken and keeps the
            // connection. Any other difference falls through and resets all three fields.
            if (socket.url == webSocketUrl) {
                val currentToken = socket.accessToken
                var samePlayer = true
                if (currentToken != newToken) {
                    samePlayer = false
                    // When exactly one token is null, the tokens differ and samePlayer stays
                    // false, which forces the full reset below.
                    if (currentToken != null && newToken != null) {
                        val currentPayload = JwtUtil.parseJwtPayload(currentToken)
                        val newPayload = JwtUtil.parseJwtPayload(newToken)
                        // If either payload cannot be parsed, samePlayer stays false and the
                        // socket is reset.
                        if (currentPayload != null && newPayload != null) {
                            // Missing claims and JSON nulls both read as null, so two tokens that
                            // both lack pid count as the same pid.
                            samePlayer =
                                (currentPayload.opt("pt")?.takeIf { it != JSONObject.NULL } as? String) ==
                                    (newPayload.opt("pt")?.takeIf { it != JSONObject.NULL } as? String) &&
                                    (currentPayload.opt("pid")?.takeIf { it != JSONObject.NULL } as? String) ==
                                    (newPayload.opt("pid")?.takeIf { it != JSONObject.NULL } as? String)
                        }
                    }
                }
                if (samePlayer && socket.tokenSource == newScidToken) {
                    if (socket.accessToken != newToken) {
                        socket.accessToken = newToken
                    }
                    return@run
                }
            }
            socket.url = webSocketUrl
            socket.accessToken = newToken
            socket.tokenSource = newScidToken
            // Only an active socket is reconnected. An inactive one keeps the new values and is
            // not connected here.
            if (socket.active) {
                socket.disconnect()
                socket.connect()
            }
        }

        val sessionCache = sessionController
        sessionCache.urls = endpoints.securityUrls
        sessionCache.cacheEnabled = config.useSessionToken

        welteVel.setProductionEnabled(config.productionScidEnabled)
        // Locale.ENGLISH keeps lowercasing independent of the device locale; under a Turkish
        // default, "TR" would not become "tr".
        val language = config.language.lowercase(Locale.ENGLISH)
        localization.loadStrings(null, language)
    }

    /**
     * Rebuilds every store from the current config and account even when nothing changed, dropping
     * cached data and the listeners added to the old stores.
     */
    fun refresh() {
        initServices(config, account)
    }

    /**
     * Drops what is held in memory only: the fetched friends and shop lists and the downloaded
     * images. The next reader fetches them again.
     */
    fun clearCaches() {
        friends.getFriendsCache.clear()
        shop.getItemsCache.clear()
        ImageLoader.bitmapCache.clear()
        ImageLoader.thumbnailCache.clear()
    }

    /**
     * Remote lifetimes replace a store's cache timeout only when the remote configuration holds a
     * value; otherwise the store keeps its own default.
     */
    fun initServices(configuration: IdConfiguration, account: IdAccount?) {
        val supercellId = account?.supercellId

        profile = ProfileStore(context, supercellId)

        shop = ShopRepository()
        SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.SHOP_ITEMS_CACHE_LIFETIME)?.let {
            shop.cacheTimeout = it
        }

        friends = FriendsRepository()
        SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_CACHE_LIFETIME)?.let {
            friends.cacheTimeoutMs = it
        }

        presences = PresencesStore()
        clientState = ClientStateStore(context, supercellId)
        itemStorage = ItemStorage(context, configuration.app, supercellId)
        globalState = GlobalStateStore(context)
        notificationBadge = NotificationBadge()

        notificationBadgeListener = NotificationBadgeUpdater
        notificationBadge.addListener(notificationBadgeListener)

        // The shared notification queue is reset so that no seen keys, seen ids, queued entries or
        // pending timer carry over from the previous stores.
        val tracker = notificationQueue
        tracker.seenRequestKeys.clear()
        tracker.seenIds.clear()
        tracker.queue.clear()
        tracker.timer?.cancel()
        tracker.timer = null

        // The queue is registered on the new friends and shop instances. The shop listener map is
        // guarded by its own lock, and 0 is only a placeholder value.
        friends.addProfileChangedListener(notificationQueue)
        val shopRepository = shop
        synchronized(shopRepository.shopItemChangedListeners) {
            shopRepository.shopItemChangedListeners[notificationQueue] = 0
        }

        profileListener = ProfileUpdateAction
        profile.addListener(profileListener)

        shopListener = ShopItemsUpdater(notificationBadge, configuration)
        shop.addListener(shopListener)

        // The ObjectRef starts empty and is shared with the handler, so each presence update can
        // be compared with the previous one.
        if (configuration.webSocketPresenceEnable) {
            val previousPresences = Ref.ObjectRef<Map<AccountId, Map<IdAppAccount, PresenceStatus>>?>()
            presencesListener = PresenceUpdateHandler(previousPresences, this)
            presences.addListener(presencesListener)
        } else {
            // The else branch still sets the lateinit field, so it is always set after
            // initServices.
            presencesListener = NoOpCallback.ignoreMap
        }
    }

    /**
     * Needs both the game account token flag and a scid token that is not blank; a whitespace-only
     * token counts as signed out.
     */
    fun isSignedIn(): Boolean {
        return config.hasGameAccountToken && !account?.scidToken.isNullOrBlank()
    }

    /**
     * The friends and in-game social screens need a signed-in account.
     */
    fun isFriendsEnabled(): Boolean = isSignedIn()

    /**
     * Returns false without the game token flag or with a missing or blank scid token. Otherwise
     * only an explicit guest claim of true makes the account a guest.
     */
    fun hasFullAccount(): Boolean {
        if (!config.hasGameAccountToken) return false
        val scidToken = account?.scidToken ?: return false
        if (scidToken.isBlank()) return false

        // Guest accounts carry a guest claim in the token payload
        val payload = try {
            // Decodes the second dot-separated segment: "a.b.c" decodes "b". A token with no dot
            // has no segment 1, so the payload is null.
            scidToken.split('.').getOrNull(1)?.let { JSONObject(JwtUtil.decodeBase64Utf8(it)) }
        } catch (e: Exception) {
            null
        }
        // An unreadable payload, a missing claim or a non-Boolean claim such as the string "true"
        // all count as not a guest, so the account is reported as full.
        val guest = if (payload != null) {
            (payload.opt("https://id.sellerex.com/guest")?.takeIf { it != JSONObject.NULL } as? Boolean) == true
        } else {
            false
        }
        return !guest
    }

    companion object {
        @JvmStatic
        fun countOnlineIngameFriends(): Int {
            val snapshot = SupercellId.sharedServices.friends.value?.left ?: return 0
            val me = SupercellId.sharedServices.clientState.value ?: return 0

            var count = 0
            for (friend in SupercellId.ingameFriends) {
                val appAccount = friend.appAccount
                if (!me.seenInGameFriends.contains(appAccount) && !snapshot.allAccounts.contains(friend.account)) {
                    count++
                }
            }
            return count
        }

        @JvmStatic
        fun buildPresences(
            host: SupercellIdController,
            accounts: Map.Entry<AccountId, Map<IdAppAccount, PresenceStatus>>,
        ): List<IdPresence> {
            val currentApp = host.config.app
            val sameAppEntries = accounts.value.entries.filter { it.key.app == currentApp }

            return if (sameAppEntries.isNotEmpty()) {
                sameAppEntries.map { entry ->
                    val playingOn = if (entry.value.isOnline()) entry else pickLatest(accounts.value)
                    val appId = playingOn?.key?.app?.game
                    val status = if (playingOn != null) {
                        val playingAppId = playingOn.key.app.game
                        host.localization.getText("account_friend_status_playing")?.let {
                            applyBracketSpans(it, GameNameAppender(host, playingAppId)).toString()
                        }
                    } else {
                        null
                    }
                    // The online flag and id always come from the current-app entry itself. A null
                    // dataMap gives a null array, not an empty one.
                    IdPresence(accounts.key.value, appId, status, entry.value.isOnline(), entry.key.id, entry.value.dataMap?.entries?.map {
                            CustomDataEntry(it.key, it.value)
                        }?.toTypedArray())
                }
            } else {
                val playingOn = pickLatest(accounts.value)
                val appId = playingOn?.key?.app?.game
                var status: String? = null
                if (playingOn != null) {
                    val playingAppId = playingOn.key.app.game
                    val text = host.localization.getText("account_friend_status_playing")
                    if (text != null) {
                        status = applyBracketSpans(text, GameNameAppender(host, playingAppId)).toString()
                    }
                }
                // The offline fallback reports no online flag, no account id and no custom data,
                // even when some other app is online.
                listOf(IdPresence(accounts.key.value, appId, status, false, null, null))
            }
        }

        /**
         * When several online statuses have the same timestamp, maxByOrNull returns the first of
         * them in map order.
         */
        private fun pickLatest(statuses: Map<IdAppAccount, PresenceStatus>): Map.Entry<IdAppAccount, PresenceStatus>? {
            val entries = statuses.entries.filter { it.value.isOnline() }
            // Only a status other than offline counts as online, so online entries carry a status
            // and the !! cannot throw. With no online status the result is null.
            return entries.maxByOrNull { it.value.status!!.timestamp }
        }
    }
}
