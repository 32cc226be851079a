package api

import kotlinx.coroutines.CoroutineScope

/**
 * The session token for [scidToken]: the one in memory, else the stored one, as long as it has not
 * expired; otherwise a new one fetched through the cache's fetcher.
 */
internal class SessionTokenRequest(
    private val cache: SessionTokenCache,
    private val scidToken: String,
) : suspend (CoroutineScope) -> SessionTokenData {
    override suspend fun invoke(scope: CoroutineScope): SessionTokenData {
        cache.tokenCache[scidToken]?.takeUnless { SessionTokenData.isJwtExpired(it) }?.let { return it }
        cache.readStoredToken(scidToken)?.takeUnless { SessionTokenData.isJwtExpired(it) }?.let {
            cache.tokenCache[scidToken] = it
            return it
        }
        return cache.sessionLazy.getOrFetch(scidToken).await()
    }
}

/**
 * The token string of a session token.
 */
internal object TokenValueFunction : (SessionTokenData) -> String {
    override fun invoke(data: SessionTokenData): String = data.sessionToken
}
