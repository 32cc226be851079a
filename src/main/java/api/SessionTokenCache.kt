/*
 * Keeps session tokens keyed by scid token, both in memory and in a key-value store reached
 * through the injected reader and writer functions. Stored entries are JSON holding the token and
 * the time it was obtained, under a key prefixed SCID_sessionToken_. Invalidation removes a token
 * from each place only when it still equals the rejected one, so a differing newer token is left
 * in place.
 */
package api

import app.ui.SoftCache
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

internal class SessionTokenCache(
    var urls: List<String>,
    var cacheEnabled: Boolean,
    val tokenCleaner: (String) -> Unit,
    val tokenReader: (String) -> String?,
    val tokenWriter: (String, String?) -> Unit,
) {
    /**
     * A concurrent map, so lookups and conditional removals can run from several threads.
     */
    val tokenCache = ConcurrentHashMap<String, SessionTokenData>()

    val scidTokenLazy = SoftCache(SessionTokenFunctionRef(this))

    val sessionLazy = SoftCache(TokenFetcher(this))

    fun readStoredToken(scidToken: String): SessionTokenData? {
        return try {
            // Any failure, whether from the reader or from parsing, yields null just like a
            // missing entry.
            val raw = tokenReader("SCID_sessionToken_$scidToken") ?: return null
            val stored = JSONObject(raw)
            SessionTokenData(stored.getString("sessionToken"), stored.getLong("timestampMillis"))
        } catch (e: Exception) {
            null
        }
    }

    fun invalidateToken(scidToken: String, sessionToken: String) {
        val cached = tokenCache[scidToken]
        if (cached != null && cached.sessionToken == sessionToken) {
            // The two-argument remove drops the entry only if it is still this same object, so a
            // token stored concurrently survives.
            tokenCache.remove(scidToken, cached)
        }
        readStoredToken(scidToken)?.takeIf { it.sessionToken == sessionToken }?.let {
            storeToken(scidToken, null)
        }
    }

    fun storeToken(scidToken: String, token: SessionTokenData?) {
        try {
            tokenWriter(
                "SCID_sessionToken_$scidToken",
                token?.let {
                    JSONObject()
                        .put("sessionToken", it.sessionToken)
                        .put("timestampMillis", it.timestampMillis)
                        .toString()
                }
            )
        } catch (e: Exception) {
            // Write failures are ignored, and callers get no signal that persistence failed.
            return
        }
    }

    fun parseToken(json: JSONObject): SessionTokenData {
        // A false ok flag becomes an ErrorCodeException carrying the server error code, or
        // "generic" when that code is absent.
        if (!json.getBoolean("ok")) {
            throw ErrorCodeException(json.optString("error", "generic"))
        }
        // The timestamp is the local receipt time, to which isJwtExpired later adds the token
        // lifetime.
        return SessionTokenData(json.getString("token"), System.currentTimeMillis())
    }

    /**
     * Drops the pending exchange for [key] once it has finished, so the next call reads the
     * token from tokenCache or fetches a new one.
     */
    class RemoveCachedSessionAction(private val cache: SessionTokenCache, private val key: String) : () -> Unit {
        override fun invoke() {
            cache.scidTokenLazy.cache.remove(key)
        }
    }
}
