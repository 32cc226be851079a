/*
 * Starts a background fetch of the session token for a key, retried by a WithRetriesCoroutine
 * around a DeferredFetcher. It runs in GlobalScope, so it outlives any caller's scope. The
 * resulting Deferred is passed to t0_2.x, t0_2.g and t0_2.c with a result-store callback, a
 * failure-cleanup callback and a TokenCacheRemover, all bound to the same cache and key, and is
 * then returned.
 */
package api

import androidx.core.widget.t0_2
import app.ui.WithRetriesCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class TokenFetcher(
    private val tokenCache: SessionTokenCache): (String) -> Deferred<SessionTokenData> {
    /**
     * Fetches the token for [tokenKey] with retries and registers the cache callbacks on it.
     */
    override fun invoke(tokenKey: String): Deferred<SessionTokenData> {
        val token =
            GlobalScope.async(
                block = WithRetriesCoroutine(
                    10,
                    100,
                    10000,
                    1000,
                    DeferredFetcher(tokenCache, tokenKey)
                )
            )
        t0_2.x(token, ResultStoreCallback(tokenCache, tokenKey))
        t0_2.g(token, FailureCleanupCallback(tokenCache, tokenKey))
        t0_2.c(token, TokenCacheRemover(tokenCache, tokenKey))
        return token
    }
}
