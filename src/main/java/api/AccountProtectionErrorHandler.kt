/*
 * Rewrites an ErrorCodeException whose code is "expired" into a new one coded
 * "enable_account_protection_expired". Every other exception is returned unchanged.
 */
package api

internal class AccountProtectionErrorHandler(private val api: AccountSecurityApi) :
        Function1<Exception, Exception> {

    override fun invoke(throwable: Exception): Exception = with(api) {
        when (throwable) {
            is ErrorCodeException -> when (throwable.errorCode) {
                "expired" -> ErrorCodeException("enable_account_protection_expired")
                else -> throwable
            }
            else -> throwable
        }
    }

}
