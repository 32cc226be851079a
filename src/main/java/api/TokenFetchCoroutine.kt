/*
 * Gets a session token by trying the configured endpoints one at a time until one of them returns
 * a reply that can be parsed.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject

internal suspend fun SessionTokenCache.fetchToken(bearer: String): SessionTokenData {
    val errors = mutableListOf<Exception>()
    // Endpoints are tried in random order until one answers
    for(url in (urls.map { "${it}/v1/sessionToken" }).toMutableList().apply { shuffle() }) {
        try {
            // A result that is not a JSONObject fails the cast, and that counts as this endpoint's
            // error.
            val jSONObject = GlobalScope.async(Dispatchers.IO) { httpsGet(url, bearer) }.await() as JSONObject
            return parseToken(jSONObject)
        }
        catch(e: Exception) {
            if(e.localizedMessage == null) e::class.simpleName
            errors.add(e)
        }
    }
    // With no endpoints, or only bearer errors, a BearerException is thrown. Otherwise the first
    // other error is thrown, so [Bearer, IO] throws the IO error.
    if(errors.all { it is BearerException }) throw BearerException(bearer)
    else throw errors.first { it !is BearerException }
}
