/*
 * Swaps an error code exception whose code is exactly "expired" for a new one with a more specific
 * code; any other exception is returned unchanged.
 */
package api

internal class ErrorNormalizer(private val receiver: AccountSecurityApi) : Function1<Exception, Exception> {
    override fun invoke(e: Exception): Exception {
        if (e is ErrorCodeException && e.errorCode == "expired") {
            return ErrorCodeException("enable_account_protection_expired")
        }

        return e
    }
}
