package api

class ResultStoreCallback(private val c: SessionTokenCache, private val key: String) : Function1<SessionToken, Unit> {
    override fun invoke(token: SessionToken) {
        // The in-memory cache is set first, then storeToken persists under the same key.
        c.tokenCache[key] = token
        c.storeToken(key, token)
    }
}
