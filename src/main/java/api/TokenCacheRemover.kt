/*
 * Removes one key from the session token cache when invoked.
 */
package api

internal class TokenCacheRemover(private val repository: SessionTokenCache, private val key: String) : () -> Unit {
    override fun invoke() {
        repository.sessionLazy.cache.remove(key)
    }
}
