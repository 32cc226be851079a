/*
 * Robolectric tests exercise the client layer below the screens. They cover the auth API's
 * response envelope and status handling, the session-token cache and its renewal, manifest
 * signature checking, websocket presence frames and the server URL override. Most tests sign in,
 * call start() so the engine brings the SDK up, then call client methods that return Deferreds.
 * settled, value and failure pump the main looper until those complete. Server state is only read
 * or changed while synchronized on host.server.state(), and protobuf frames are filled in through
 * reflection by the with extension.
 */
package jobs

import api.BaseApi
import api.BearerException
import api.ErrorCodeException
import api.SessionToken
import api.SessionTokenData
import api.StatusCodeException
import app.assets.fetchManifest
import app.friends4.OnlineStatus
import app.ui.ApiUrls
import app.ui.RemoteConfigKey
import com.sellerex.id.IdAccount
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.websocket.proxy.protocol.ServerMessage
import com.sellerex.websocket.proxy.protocol.presence.AppStatus
import com.sellerex.websocket.proxy.protocol.presence.Presence
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage
import engine.Engine
import host.Host
import java.net.URI
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network and data layer: the controller's clients against the ID server's stand-in, the websocket, and their rules. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule
    val host = Host()

    private fun signIn(email: String, name: String): String {
        // The account is created first, because signing in needs its id.
        val scid = host.server.addAccount(email, name)
        host.signInAs(scid, email)
        return scid
    }

    /** The engine's part at the start (the SDK set up and online); the window it asks for is not needed here. */
    private fun start() {
        Engine.start(host.game, null, null)
        // Runs the start-up work queued on the main looper before the test calls any client.
        Host.idle()
    }

    /** Runs the main looper until the deferred has completed, and returns it. */
    private fun <T> settled(what: String, deferred: Deferred<T>): Deferred<T> {
        // The deferred may complete on another dispatcher; waitFor keeps the main looper turning
        // so that work posted to it can finish.
        Host.waitFor(what) { deferred.isCompleted }
        return deferred
    }

    private fun <T> value(what: String, deferred: Deferred<T>): T {
        // A failed deferred becomes an AssertionError that names the step, with the cause kept.
        // getCompleted is an experimental coroutines API, hence the opt-in suppression.
        val failure = settled(what, deferred).getCompletionExceptionOrNull()
        if (failure != null) throw AssertionError("$what failed", failure)
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    /**
     * The inverse of value: it returns the failure and fails the test if the deferred completed
     * normally.
     */
    private fun failure(what: String, deferred: Deferred<*>): Throwable =
        settled(what, deferred).getCompletionExceptionOrNull() ?: throw AssertionError("$what did not fail")

    /**
     * Decodes the claims segment of a JWT without checking the signature. The padding is trimmed
     * because the URL decoder accepts input without it.
     */
    private fun claims(jwt: String): JSONObject =
        JSONObject(String(Base64.getUrlDecoder().decode(jwt.split('.')[1].trimEnd('='))))

    /**
     * Unpadded URL-safe Base64, the form JWT segments use.
     */
    private fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    @Test
    fun guestAccountAcquireThroughTheControllersClient() {
        start()
        // The response's data holds a scidToken whose sub claim names a new server account that
        // must be flagged as a guest.
        val answer = value("guestAccount.acquire", SupercellId.sharedServices.authApi.send("guestAccount.acquire", mapOf("dorbeVel" to null)))
        val scidToken = BaseApi.extractData(answer).getString("scidToken")
        synchronized(host.server.state()) {
            assertTrue(host.server.state().accounts[claims(scidToken).getString("sub")]!!.guest)
        }
    }

    @Test
    fun responseEnvelopeAndStatusCodes() {
        val scid = signIn("alice@example.com", "Alice")
        start()
        val api = SupercellId.sharedServices.authApi

        // {ok:false,error} gives the server's code; without a code, "generic"
        val notFound = value("login", api.send("login", mapOf("email" to "nobody@example.com")))
        // A {ok:false} envelope makes extractData throw ErrorCodeException carrying the server's
        // code.
        val error = runCatching { BaseApi.extractData(notFound) }.exceptionOrNull() as ErrorCodeException
        assertEquals("account_not_found", error.errorCode)
        assertEquals("generic", (runCatching { BaseApi.checkOk(JSONObject("{\"ok\":false}")) }.exceptionOrNull() as ErrorCodeException).errorCode)

        // a status other than 200/201
        assertEquals(404, (failure("unknown method", api.send("no.such.method")) as StatusCodeException).statusCode)

        // a 401 on a request with a session token: BearerException, and the rejected token leaves the cache
        value("session.init", api.send("session.init"))
        val scidToken = Engine.currentAccount.scidToken
        val cache = SupercellId.sharedServices.sessionController
        val sessionToken = cache.tokenCache[scidToken]!!.sessionToken
        synchronized(host.server.state()) {
            // With the account gone, the server answers the next session.init with 401.
            host.server.state().accounts.remove(scid)
        }
        assertEquals(sessionToken, (failure("rejected session.init", api.send("session.init")) as BearerException).bearer)
        // The cached entry is dropped asynchronously, so it is polled; after that, the stored copy
        // must be gone too.
        Host.waitFor("the rejected token is dropped") { cache.tokenCache[scidToken] == null }
        assertNull(cache.readStoredToken(scidToken))
    }

    @Test
    fun expiredSessionTokenIsFetchedAgain() {
        val scid = signIn("bob@example.com", "Bob")
        start()
        val scidToken = Engine.currentAccount.scidToken
        val cache = SupercellId.sharedServices.sessionController
        // Waits until neither pending-lookup map has an entry for this scid token, so no exchange
        // is still in flight when the cache is set by hand.
        fun exchangeOver() = Host.waitFor("the token exchange to end") {
            cache.scidTokenLazy.cache[scidToken] == null && cache.sessionLazy.cache[scidToken] == null
        }
        // the exchange that the websocket started is over
        Host.waitFor("websocket") { host.server.waitForSocket(scid, 0) }
        exchangeOver()
        val now = System.currentTimeMillis() / 1000
        // Builds an unsigned token with alg none, exp one hour after iat and a dummy signature
        // segment. For example, iat = now - 7200 gives exp = now - 3600, an hour past.
        fun token(iat: Long) = b64("{\"alg\":\"none\"}".toByteArray()) + "." +
            b64(JSONObject().put("sub", scid).put("iat", iat).put("exp", iat + 3600).toString().toByteArray()) + ".x"

        // a token within its lifetime is used as it is
        val fresh = SessionTokenData(token(now), System.currentTimeMillis())
        cache.tokenCache[scidToken] = fresh
        // A token inside its lifetime comes back unchanged, with no new exchange.
        assertEquals(fresh.sessionToken, value("cached token", SessionToken(scidToken).asFlow()))
        exchangeOver()

        // one received two hours ago with a lifetime of one hour is fetched again, in memory and in storage
        val expired = SessionTokenData(token(now - 7200), System.currentTimeMillis() - 7200_000)
        cache.tokenCache[scidToken] = expired
        cache.storeToken(scidToken, expired)
        // The expired token must be replaced by a different one for the same subject, and the new
        // one must be written both to memory and to storage.
        val renewed = value("renewed token", SessionToken(scidToken).asFlow())
        assertNotEquals(expired.sessionToken, renewed)
        assertEquals(scid, claims(renewed).getString("sub"))
        Host.waitFor("the renewed token in the cache") { cache.tokenCache[scidToken]?.sessionToken == renewed }
        assertEquals(renewed, cache.readStoredToken(scidToken)!!.sessionToken)
    }

    @Test
    fun manifestWithAnUnpinnedSignatureIsRefused() {
        // signed by a key of its own, under the kid of a key that the code pins
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val header = b64("{\"alg\":\"ES256\",\"kid\":\"730d1a95-a85c-4d15-a17f-a37c1dbc7112\"}".toByteArray())
        val payload = b64("{\"conf\":{\"maintenance\":true,\"webSocketPresence\":true}}".toByteArray())
        val signature = Signature.getInstance("SHA256withECDSA").apply {
            initSign(keys.private)
            // The signature covers "header.payload", the JWS signing input.
            update("$header.$payload".toByteArray())
        }.sign()
        host.server.serveManifest("$header.$payload.${b64(signature)}")
        start()
        // The configuration before the fetch is recorded so the test can show the refused manifest
        // changed nothing.
        val before = SupercellId.remoteConfiguration?.value

        val loader = SupercellId.sharedServices.manifestLoader
        val result = CompletableDeferred<Boolean>()
        // fetchManifest runs on the IO dispatcher and reports through both its own result and the
        // passed deferred, so both must fail with the same message.
        val fetch = GlobalScope.async(Dispatchers.IO) { fetchManifest(loader.url.trimEnd('/') + "/AssetManifest.jwt", null, result, loader) }
        assertEquals("Could not verify manifest", failure("manifest fetch", fetch).message)
        assertEquals("Could not verify manifest", failure("manifest result", result).message)
        Host.idle()
        // The payload's maintenance flag is not applied, and localization still gives the default
        // heading text.
        assertEquals(before, SupercellId.remoteConfiguration?.value)
        assertFalse(SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.MAINTENANCE))
        assertEquals("Something went wrong", SupercellId.sharedServices.localization.getText("api_error_generic_heading"))
    }

    @Test
    fun presenceFrameReachesThePresencesStore() {
        val me = signIn("me@example.com", "Me")
        // The friend is never signed in; it only needs to exist on the server as a friend of the
        // signed-in account.
        val friend = host.server.addAccount("friend@example.com", "Friend")
        synchronized(host.server.state()) {
            val state = host.server.state()
            state.bind("game-1", state.accounts[me], "titan-prod")
            // Same pair key as elsewhere: the smaller id first, joined by "|".
            state.friendships[if (me < friend) "$me|$friend" else "$friend|$me"] = System.currentTimeMillis()
            state.accounts[me]!!.conf["webSocketPresence"] = true
        }
        start()
        Host.waitFor("websocket") { host.server.waitForSocket(me, 0) }
        // Refreshing the profile is what brings the account's presence flag into the remote
        // configuration, which is then polled.
        value("own profile", SupercellId.sharedServices.profile.refresh())
        Host.waitFor("the profile's configuration") {
            SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.WEB_SOCKET_PRESENCE_ENABLED)
        }

        // Each message starts from an empty build() and is then filled in through its private
        // setters; OnlineStatus.ONLINE is sent as its ordinal.
        val status = AppStatus.newBuilder().build().with("setApplication", "titan-prod")
            .with("setApplicationAccount", "game-2").with("setStatusValue", OnlineStatus.ONLINE.ordinal)
            .with("setStatusTimestamp", System.currentTimeMillis())
        val presence = Presence.newBuilder().build().with("setAccount", friend).with("addStatus", status)
        val frame = ServerMessage.newBuilder().build().with("setVersion", 1)
            .with("setPresence", PresenceMessage.newBuilder().build().with("addPresences", presence))
        // Exactly one open socket must receive the frame.
        assertEquals(1, host.server.pushBinary(me, frame.toByteArray()))

        Host.waitFor("the friend's presence") {
            // Presences are keyed by AccountId and hold a map of statuses; any online status for
            // the friend ends the wait.
            SupercellId.sharedServices.presences.value?.get(AccountId(friend))?.values?.any { it.isOnline() } == true
        }
    }

    @Test
    fun serverSettingMovesEveryEndpoint() {
        val base = URI(host.server.baseUrl())
        // Both production and non-production URL sets are checked.
        for (production in listOf(true, false)) {
            val moved = ApiUrls(production)
            System.clearProperty("id.server.url")
            // With the property cleared, ApiUrls gives the built-in endpoints; it is set again at
            // once so later code keeps using the test server.
            val own = ApiUrls(production)
            System.setProperty("id.server.url", host.server.baseUrl())
            val pairs = listOf(moved.ingameAccountUrl to own.ingameAccountUrl, moved.ingameAccountBackupUrl to own.ingameAccountBackupUrl,
                moved.eventUrl to own.eventUrl, moved.socialUrl to own.socialUrl, moved.presenceUrl to own.presenceUrl,
                moved.inventoryUrl to own.inventoryUrl, moved.accountUrl to own.accountUrl, moved.cdnAssetsUrl to own.cdnAssetsUrl,
                moved.webSocketUrl to own.webSocketUrl) + moved.securityUrls.zip(own.securityUrls)
            for ((there, here) in pairs) {
                val ownUri = URI(here)
                assertTrue(here, ownUri.host.endsWith("accounts.example"))
                val scheme = if (ownUri.scheme == "wss") "wss" else "https"
                assertEquals(URI(scheme, base.rawAuthority, ownUri.rawPath, null, null).toString(), there)
            }
        }
    }

    /** Calls one of a protobuf message's own (private) setters: the program only reads these messages. */
    private fun <T : Any> T.with(setter: String, argument: Any): T {
        // Takes the first declared one-argument method with that name; if there is none, first
        // throws NoSuchElementException.
        val method = javaClass.declaredMethods.first { it.name == setter && it.parameterCount == 1 }
        method.isAccessible = true
        // The call changes the receiver in place, which is why the receiver is returned for
        // chaining.
        method.invoke(this, argument)
        return this
    }
}
