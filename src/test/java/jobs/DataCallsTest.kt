/*
 * Robolectric tests that drive the game bridge's data calls against the local ID server of the
 * Host rule. The calls covered are guest account, session token, profile, connected games, avatar
 * image data, preload and the clear calls. Each test starts the game through startGame, often
 * after signIn has set the current account. It then waits on the main looper until enough named
 * callbacks are recorded by Engine, and compares them with the requests the server counted. Server
 * state is read and changed under its own lock.
 */
package jobs

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ui.RemoteConfigKey
import app.ui.RemoteConfiguration
import com.sellerex.id.IdAccount
import com.sellerex.id.SupercellId
import engine.Engine
import host.Host
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's calls for data: from the bridge's entry to the callback the engine receives. */
@RunWith(RobolectricTestRunner::class)
class DataCallsTest {
    /**
     * Before each test the rule starts the server, points id.server.url at it and builds GameApp.
     * After each test it lets the main looper go quiet before stopping the server.
     */
    @get:Rule
    val host = Host()
    /**
     * A getter, so each use reads server.state() again. The tests synchronize on this object, the
     * same lock Host.serverHolds takes.
     */
    private val state get() = host.server.state()

    /** The game's start: the engine creates the bridge, sets the SDK up and asks for the window (not shown here). */
    private fun startGame() {
        // Null destination and url: the start only creates the bridge and sets the SDK up, and the
        // test opens no window.
        Engine.start(host.game, null, null)
        Host.idle()
    }

    /**
     * The account exists on the server first, then becomes the game's current account. The
     * returned scid is the key for later lookups in state.accounts.
     */
    private fun signIn(email: String, name: String): String {
        val scid = host.server.addAccount(email, name)
        host.signInAs(scid, email)
        return scid
    }

    /** The engine's callbacks of that name, once there are [count] of them. */
    private fun callbacks(name: String, count: Int = 1): List<String> {
        // Waiting for count entries, not just one, keeps an earlier call's entry from ending the
        // wait at once. For example, callbacks(name, 2)[1] is the second call's result.
        Host.waitFor(name) { Engine.calls(name).size >= count }
        return Engine.calls(name)
    }

    /**
     * Counts recorded requests whose text ends with path; the count grows over the whole test.
     */
    private fun requests(path: String) = host.server.requests().count { it.endsWith(path) }

    /**
     * Decodes only the middle, payload segment of the JWT with URL-safe Base64 and parses it as
     * JSON; the signature is not looked at.
     */
    private fun claims(jwt: String) = JSONObject(String(Base64.getUrlDecoder().decode(jwt.split('.')[1])))

    /**
     * An 8×8 PNG; its size shows up again in the avatar result that expects 8, 8.
     */
    private fun png(): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    @Test
    fun guestAccountIsAcquiredAndBoundToTheGameAccount() {
        startGame()
        Engine.bridge.acquireGuestAccount()
        // A null error in the result means the guest account was acquired.
        assertEquals(listOf("acquireGuestAccountResult(null)"), callbacks("acquireGuestAccountResult"))
        // The game binds the new guest account to its game account (the engine's bindAccount).
        val bind = Engine.calls("bindAccount").single()
        // The bind carries the configured game account token first and ends with null and false.
        assertTrue(bind, bind.startsWith("bindAccount(${Engine.config._gameAccountToken}, ") && bind.endsWith(", null, false)"))
        // The new current account must exist on the server as a guest; !! fails the test if it
        // does not.
        val guest = synchronized(state) { state.accounts[Engine.currentAccount.supercellId]!! }
        assertTrue(guest.guest)
        assertFalse(Engine.currentAccount.rememberMe)
    }

    @Test
    fun guestAccountNeedsAGameAccountTokenAndIsNotAskedForWhenSignedIn() {
        // With the game account token blanked out, the call answers with no_game_account_token.
        Engine.config = Engine.config.copy(_gameAccountToken = "")
        startGame()
        Engine.bridge.acquireGuestAccount()
        assertEquals("acquireGuestAccountResult(no_game_account_token)", callbacks("acquireGuestAccountResult")[0])

        // Restores a normal configuration before the signed-in part.
        Engine.config = Engine.configuration("game-1", false)
        signIn("owner@example.com", "Owner")
        Engine.bridge.acquireGuestAccount()
        assertEquals("acquireGuestAccountResult(null)", callbacks("acquireGuestAccountResult", 2)[1])
        // When signed in, the call answers null without asking the server and binds nothing.
        assertEquals(0, requests("/guestAccount.acquire"))
        assertTrue(Engine.calls("bindAccount").isEmpty())
    }

    @Test
    fun sessionTokenIsKeptUntilItIsInvalidatedOrExpires() {
        val scid = signIn("alice@example.com", "Alice")
        startGame()
        Engine.bridge.getSessionToken()
        // Takes the text between "(" and the first ", ". For example, getSessionTokenResult(abc,
        // null) gives abc.
        val token = callbacks("getSessionTokenResult")[0].substringAfter("(").substringBefore(", ")
        assertEquals(scid, claims(token).getString("sub"))
        Engine.bridge.getSessionToken()
        // The second call returns the same token and makes no new request.
        assertEquals("getSessionTokenResult($token, null)", callbacks("getSessionTokenResult", 2)[1])
        assertEquals(1, requests("/v1/sessionToken"))

        // The game had the token refused: the next call fetches a new one.
        SupercellId.invalidateSessionToken(token)
        // After invalidation the token is fetched again, so the count goes to 2.
        Engine.bridge.getSessionToken()
        val second = callbacks("getSessionTokenResult", 3)[2].substringAfter("(").substringBefore(", ")
        assertEquals(2, requests("/v1/sessionToken"))

        // A token whose lifetime (exp - iat) ends within 10 s is not kept.
        state.sessionLifetime = 5
        // Invalidating forces the next call to fetch. With 5 s tokens nothing is kept, so both
        // following calls fetch: 2 + 2 = 4 requests.
        SupercellId.invalidateSessionToken(second)
        Engine.bridge.getSessionToken()
        callbacks("getSessionTokenResult", 4)
        Engine.bridge.getSessionToken()
        callbacks("getSessionTokenResult", 5)
        assertEquals(4, requests("/v1/sessionToken"))
    }

    @Test
    fun sessionTokenFailsWhenSignedOutOrRefused() {
        startGame()
        Engine.bridge.getSessionToken()
        // With no current account the error is not_logged_in.
        assertEquals("getSessionTokenResult(null, not_logged_in)", callbacks("getSessionTokenResult")[0])

        val scid = signIn("gone@example.com", "Gone")
        // The server no longer knows the account, so only a null token with some error is
        // required.
        synchronized(state) { state.accounts.remove(scid) }
        Engine.bridge.getSessionToken()
        assertTrue(callbacks("getSessionTokenResult", 2)[1].startsWith("getSessionTokenResult(null, "))
    }

    @Test
    fun profileInfoReachesTheGame() {
        val scid = signIn("alice@example.com", "Alice")
        val bob = host.server.addAccount("bob@example.com", "Bob")
        val carol = host.server.addAccount("carol@example.com", "Carol")
        synchronized(state) {
            // A friendship key is the two scids sorted and joined by "|". A request key is
            // "sender>receiver", here from carol to the signed-in account.
            state.friendships[listOf(scid, bob).sorted().joinToString("|")] = System.currentTimeMillis()
            state.requests["$carol>$scid"] = System.currentTimeMillis()
        }
        startGame()
        Engine.bridge.requestProfileInfo()
        assertTrue(callbacks("friends")[0], callbacks("friends")[0].contains(bob))
        // The profile carries the name and the avatar image that the server holds for the account.
        assertTrue(Engine.calls("setProfile").toString(), Engine.calls("setProfile").last().startsWith("setProfile(Alice, ${state.accounts[scid]!!.avatarImage}, "))
        // The last badge value ends in 1, matching the single request stored.
        assertTrue(Engine.calls("setNotificationBadge").toString(), Engine.calls("setNotificationBadge").last().endsWith(", 1)"))
    }

    @Test
    fun connectedGamesReachTheGame() {
        val scid = signIn("alice@example.com", "Alice")
        synchronized(state) { state.bind("game-1", state.accounts[scid]!!, "titan-prod") }
        startGame()
        Engine.bridge.requestConnectedGames()
        assertEquals(listOf("connectedGames([IdConnectedGame(systemName=titan)])"), callbacks("connectedGames"))
    }

    @Test
    fun profileAndGamesFailWhenTheServerDoesNotKnowTheAccount() {
        val scid = signIn("gone@example.com", "Gone")
        // An account missing on the server makes both the profile and the games calls fail.
        synchronized(state) { state.accounts.remove(scid) }
        startGame()
        Engine.bridge.requestProfileInfo()
        Engine.bridge.requestConnectedGames()
        assertEquals(listOf("profileInfoFailed()"), callbacks("profileInfoFailed"))
        assertEquals(listOf("connectedGamesFailed()"), callbacks("connectedGamesFailed"))
    }

    @Test
    fun avatarImageDataReachesTheGameForAUrlAndForAName() {
        startGame()
        // The url points at the server's image for the new account's profileId.
        val profileId = state.accounts[host.server.addAccount("bob@example.com", "Bob")]!!.profileId
        val url = host.server.baseUrl() + "/qr/" + profileId + ".png"
        Engine.bridge.requestImageDataForAvatarString(url)
        // The result echoes the requested url as its last argument.
        assertEquals("avatarImageData(262144, 262144, 256, 256, $url)", callbacks("avatarImageData")[0])

        // A name is drawn from the remote avatar images; without the configuration's names, the unknown-user image
        // (downloaded earlier) stands for it.
        val file = SupercellId.sharedServices.assets.drawableLoader.resolveFile("unknown_user.png")!!
        // The cache folder may not exist yet, so it is created before the image is written.
        file.parentFile!!.mkdirs()
        file.writeBytes(png())
        val name = "0,bear,#ffffff,#000000"
        Engine.bridge.requestImageDataForAvatarString(name)
        // The 8, 8 match the 8×8 image written above.
        assertEquals("avatarImageData(256, 256, 8, 8, $name)", callbacks("avatarImageData", 2)[1])
    }

    @Test
    fun avatarImageThatCannotBeDownloadedGivesNoData() {
        startGame()
        val url = host.server.baseUrl() + "/images/missing.jpg"
        Engine.bridge.requestImageDataForAvatarString(url)
        // A failed download reports all sizes as 0.
        assertEquals("avatarImageData(0, 0, 0, 0, $url)", callbacks("avatarImageData")[0])
    }

    @Test
    fun preloadAsksForTheManifestAtMostOnceInFiveMinutesAndARefusedOneLeavesTheDefaults() {
        // The payload turns maintenance on, but the manifest is signed with a key of the test's
        // own.
        host.server.serveManifest(foreignManifest(JSONObject().put("conf", JSONObject().put("maintenance", true))))
        startGame()
        val manifests = SupercellId.sharedServices.manifestLoader
        Host.waitFor("the start's preload") { manifests.updatedAt == null }
        val before = requests("/AssetManifest.jwt")
        // Two preloads in a row; only one more manifest request may follow.
        Engine.bridge.preload()
        Engine.bridge.preload()
        Host.waitFor("the refused manifest") { requests("/AssetManifest.jwt") > before && manifests.updatedAt == null }
        assertEquals(before + 1, requests("/AssetManifest.jwt"))
        // The refused manifest leaves maintenance off and the bundled text in place.
        assertFalse(SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.MAINTENANCE))
        assertEquals("Something went wrong", SupercellId.sharedServices.localization.getText("api_error_generic_heading"))

        // A refused manifest does not count as loaded: the next preload asks again.
        Engine.bridge.preload()
        // A third preload requests again, bringing the count to before + 2.
        Host.waitFor("the manifest again") { requests("/AssetManifest.jwt") == before + 2 }
    }

    @Test
    fun clearCallsDropTheAssetsTheConfigurationAndTheTutorialFlag() {
        startGame()
        val images = SupercellId.sharedServices.assets.drawableLoader
        val file = images.resolveFile("unknown_user.png")!!
        file.parentFile!!.mkdirs()
        file.writeBytes(png())
        // A memory entry and a file on disk give each clear call something to drop.
        images.memory["unknown_user.png"] = BitmapDrawable(host.game.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        SupercellId.clearImageAssetsFromMemoryCache()
        // Both clear calls finish later, so the test waits on the looper for each result.
        Host.waitFor("the images dropped from memory") { images.memory.isEmpty() }
        SupercellId.clearAssetsFromDisk()
        Host.waitFor("the downloaded assets deleted") { !file.exists() }

        val storage = SupercellId.sharedServices.persistentAccountStorage
        storage.setTutorialComplete()
        SupercellId.clearTutorialComplete()
        // The tutorial flag is cleared at once, without waiting.
        assertFalse(storage.isTutorialComplete())

        assertNotNull(SupercellId.remoteConfiguration!!.value)
        SupercellId.clearRemoteConfiguration()
        try {
            // Clearing leaves no configuration value; the finally block restores an empty one even
            // if the assertion fails.
            assertNull(SupercellId.remoteConfiguration!!.value)
        } finally {
            // The configuration lives as long as the process; later tests start from the bundled defaults again.
            SupercellId.updateRemoteConfiguration(RemoteConfiguration(JSONObject(), null))
        }
        assertEquals("4956-A", Engine.bridge.versionString)
    }

    /** A manifest signed with a key of the stand-in's own under a key id the program knows. */
    private fun foreignManifest(payload: JSONObject): String {
        // Builds a compact JWS, header.body.signature, each part URL-safe Base64 without padding.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"ES256","kid":"730d1a95-a85c-4d15-a17f-a37c1dbc7112"}""".toByteArray())
        val body = encoder.encodeToString(payload.toString().toByteArray())
        // A fresh P-256 key pair each call, so the signature belongs to no key the program was
        // given.
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val signature = Signature.getInstance("SHA256withECDSA").apply {
            initSign(keys.private)
            update("$header.$body".toByteArray())
        }.sign()
        return "$header.$body.${encoder.encodeToString(signature)}"
    }
}
