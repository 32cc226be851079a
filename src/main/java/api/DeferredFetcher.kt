package api

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Return a deferred call to fetch a token, unless the exception is a BearerException.
 */
internal class DeferredFetcher(
    private val store: SessionTokenCache,
    private val key: String,
) : (Exception?) -> Deferred<SessionTokenData>? {
    override fun invoke(e: Exception?): Deferred<SessionTokenData>? {
        // BearerException gives null and starts no fetch; other exceptions start one in
        // GlobalScope.
        return if (e !is BearerException) {
            GlobalScope.async { store.fetchToken(key) }
        } else null
    }
}
