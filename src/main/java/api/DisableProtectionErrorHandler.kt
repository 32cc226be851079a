package api

/**
 * Only the "expired" code becomes "disable_account_protection_expired", the code the deactivation
 * screens look for. Anything else is returned as is.
 */
internal object DisableProtectionErrorHandler : (Exception) -> Exception {
    override fun invoke(throwable: Exception): Exception = when (throwable) {
        is ErrorCodeException -> when (throwable.errorCode) {
            "expired" -> ErrorCodeException("disable_account_protection_expired")
            else -> throwable
        }
        else -> throwable
    }
}
