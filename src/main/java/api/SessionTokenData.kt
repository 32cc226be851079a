/*
 * Holds a session token with the device time it was obtained and judges expiry from the token's
 * JWT payload. The lifetime, exp minus iat, is added to that stored time instead of comparing exp
 * with the clock, so server and device clocks need not agree. A payload that cannot be decoded, or
 * a missing or non-integer iat or exp, counts as not expired.
 */
package api

import android.util.Base64
import org.json.JSONObject

data class SessionTokenData(val sessionToken: String, val timestampMillis: Long) {

    companion object {

        fun isJwtExpired(data: SessionTokenData): Boolean {
            val nowMillis = System.currentTimeMillis()
            val json = try {
                val payloadPart = data.sessionToken.split('.').getOrNull(1)
                if (payloadPart != null) {
                    JSONObject(String(Base64.decode(payloadPart, 8), Charsets.UTF_8))
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            if (json != null) {
                val iat = when (val value = json.opt("iat")?.takeIf { value -> value != JSONObject.NULL }) {
                    is Int -> value.toLong()
                    is Long -> value
                    else -> null
                }
                if (iat != null) {
                    val exp = when (val value = json.opt("exp")?.takeIf { value -> value != JSONObject.NULL }) {
                        is Int -> value.toLong()
                        is Long -> value
                        else -> null
                    }
                    // For example, stored 1000000 ms, iat 100 and exp 400 give the deadline
                    // 1000000 + 300000 - 10000 = 1290000 ms.
                    if (exp != null && data.timestampMillis + (exp - iat) * 1000 - 10000 < nowMillis) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
