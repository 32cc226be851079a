/*
 * Presence endpoint client under "/v1"; a null or empty session token means NoTokenBearer.
 */
package api

internal class PresenceApiClient(url: String, sessionToken: String?) :
    BaseApi("$url/v1", if (sessionToken.isNullOrEmpty()) NoTokenBearer else SessionToken(sessionToken)) {

    fun getPresences() = getState(PresenceListParser)

}
