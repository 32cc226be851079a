/*
 * Reads the pid claim from the game account token, treated as a JWT: the second dot-separated
 * segment is URL-safe Base64 decoded and parsed as JSON. A missing segment, bad encoding, bad
 * JSON, or a pid that is absent, JSON null or not a string all give null.
 */
package app.callbacks

import android.util.Base64
import com.sellerex.id.IdConfiguration
import org.json.JSONObject

internal class GameAccountPid(private val configuration: IdConfiguration) : () -> String? {
    override fun invoke(): String? {
        val jwtToken = configuration._gameAccountToken
        val payload = try {
            jwtToken
                .split('.')
                .getOrNull(1)
                ?.let { Base64.decode(it, Base64.URL_SAFE) }
                ?.let { JSONObject(String(it)) }
        } catch (e: Exception) {
            null
        }

        return payload
            ?.opt("pid")
            ?.takeIf { it != JSONObject.NULL }
            ?.takeIf { it is String }
            ?.let { it as String }
    }
}
