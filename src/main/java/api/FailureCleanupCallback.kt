/*
 * Clears a session token when a call fails with a BearerException, and ignores every other
 * exception.
 */
package api

internal class FailureCleanupCallback(private val c: SessionTokenCache, private val key: String) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        if (e is BearerException) {
            // The in-memory entry is removed, then the stored token is set to null, and only then
            // is tokenCleaner called for the key.
            c.tokenCache.remove(key)
            c.storeToken(key, null)
            c.tokenCleaner(key)
        }
    }
}
