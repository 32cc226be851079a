package api

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Return a deferred call to fetch a token, unless the exception is a BearerException.
 */
class DeferredFetcher(
    private val store: SessionTokenCache,
    private val key: String,
) : (Exception) -> Deferred<*>? {
    override fun invoke(e: Exception): Deferred<*>? {
        // BearerException gives null and starts no fetch; other exceptions start one in
        // GlobalScope.
        return if (e !is BearerException) {
            GlobalScope.async(block = TokenFetchCoroutine(store, key))
        } else null
    }
}
