/*
 * Downloads the signed manifest without any If-Modified-Since header, verifies it, decodes the
 * token payload as JSON and applies it to the assets, the remote config and the whitelist. Failure
 * is reported only by throwing, since there is no deferred to complete and no not-modified branch.
 */
package app.assets

import android.net.TrafficStats
import app.ui.JwtUtil
import com.sellerex.id.SupercellId
import org.json.JSONObject
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal fun shouldFetchAssets(url: String, client: RemoteConfig) {
    TrafficStats.setThreadStatsTag(10000)

    val conn = URL(url).openConnection() as HttpsURLConnection
    conn.useCaches = false
    val jwt = conn.inputStream.bufferedReader().use { reader ->
        reader.readText()
    }
    val verified = try {
        client.verifyRemoteConfig(jwt)
        true
    } catch (e: Exception) {
        false
    }
    if (!verified) {
        // Any verification exception is replaced by this generic one.
        throw Exception("Could not verify manifest")
    }
    // The manifest is the payload part of the token
    val decoded = try {
        // Decodes the second dot-separated segment, and a missing segment or malformed content
        // gives null.
        jwt.split('.').getOrNull(1)?.let { JSONObject(JwtUtil.decodeBase64Utf8(it)) }
    } catch (e: Exception) {
        null
    }
    decoded?.apply {
        toString()
        SupercellId.sharedServices.assets.applyManifest(this)
        client.applyRemoteConfig(conn.getHeaderField("Date"), decoded)
        client.saveWhitelist(this)
    } ?: run {
        throw Exception("Could not parse manifest $jwt")
    }
}
