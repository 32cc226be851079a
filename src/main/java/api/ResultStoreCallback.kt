/*
 * Saves a fetched token under its key, both in tokenCache and through storeToken.
 */
package api

internal class ResultStoreCallback(private val c: SessionTokenCache, private val key: String) : Function1<SessionTokenData, Unit> {
    override fun invoke(token: SessionTokenData) {
        c.tokenCache[key] = token
        c.storeToken(key, token)
    }
}
