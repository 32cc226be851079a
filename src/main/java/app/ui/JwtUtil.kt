/*
 * Helpers for reading JWT payloads and joining coroutine contexts; parseJwtPayload splits the
 * token on dots, decodes the second part as URL-safe Base64 UTF-8, and parses it as JSON.
 */
package app.ui

import android.util.Base64
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object JwtUtil {
    fun decodeBase64Utf8(value: String): String {
        // URL_SAFE expects '-' and '_' in place of '+' and '/', as JWT segments use.
        val flags = Base64.URL_SAFE
        val bytes = Base64.decode(value, flags)
        val charset = Charsets.UTF_8
        return String(bytes, charset)
    }

    // Decodes the payload (second part) of a JWT, or null if it cannot be read
    fun parseJwtPayload(token: String): JSONObject? {
        return try {
            val parts = token.split('.')
            // A token with no dot has no second part, so the result is null.
            val payload = parts.getOrNull(1)
            payload?.let { raw ->
                val decoded = decodeBase64Utf8(raw)
                JSONObject(decoded)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun combineContext(left: CoroutineContext, right: CoroutineContext): CoroutineContext {
        return if (right === EmptyCoroutineContext) {
            left
        } else {
            left + right
        }
    }
}
