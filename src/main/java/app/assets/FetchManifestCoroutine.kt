/*
 * Downloads a signed manifest token over HTTPS, verifies it, decodes its payload as JSON and
 * applies it to the asset service, the remote config and the whitelist. The deferred completes
 * false when the server answers not modified, and true once the manifest is applied. If
 * verification or parsing fails, the deferred completes exceptionally and the same exception is
 * thrown.
 */
package app.assets

import android.net.TrafficStats
import app.ui.JwtUtil
import com.sellerex.id.SupercellId
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal fun fetchManifest(url: String, lastModified: String?, deferred: CompletableDeferred<Boolean>, client: RemoteConfig) {
    TrafficStats.setThreadStatsTag(10000)

    val conn = URL(url).openConnection() as HttpsURLConnection
    lastModified?.let {
        // With this header the server can reply 304 when nothing has changed since that time.
        conn.setRequestProperty("If-Modified-Since", lastModified)
    }
    conn.useCaches = false

    val jwt = conn.inputStream.bufferedReader().use { reader ->
        reader.readText()
    }

    conn.responseCode
    // A 304 completes with false before verification, so nothing is applied.
    if (conn.responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
        deferred.complete(false)
        return
    }

    // Any exception from verifyRemoteConfig counts as failure and is replaced by a generic one.
    val verified = try {
        client.verifyRemoteConfig(jwt)
        true
    } catch (e: Exception) {
        false
    }
    if (!verified) {
        val exception = Exception("Could not verify manifest")
        deferred.completeExceptionally(exception)
        throw exception
    }

    // The manifest is the payload part of the token
    val decoded = try {
        // Takes the second dot-separated segment, so "h.p.s" yields "p", which is then
        // Base64-decoded and parsed. A missing segment or any decode error gives null.
        jwt.split('.').getOrNull(1)?.let { JSONObject(JwtUtil.decodeBase64Utf8(it)) }
    } catch (e: Exception) {
        null
    }
    decoded?.apply {
        toString()
        SupercellId.sharedServices.assets.applyManifest(this)
        // The response Date header, which may be null, is passed along with the manifest.
        client.applyRemoteConfig(conn.getHeaderField("Date"), decoded)
        client.saveWhitelist(this)
    } ?: run {
        val exception = Exception("Could not parse manifest $jwt")
        deferred.completeExceptionally(exception)
        throw exception
    }

    deferred.complete(true)
}
