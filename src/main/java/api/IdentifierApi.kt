/*
 * Wraps AccountProtectionApi calls for linking and changing an email identifier. Each resulting
 * Deferred goes to t0_2.E together with rewriteEmailExpired.
 */
package api

import androidx.core.widget.t0_2
import kotlinx.coroutines.Deferred

internal class IdentifierApi(@JvmField val client: AccountProtectionApi) {

    /**
     * Makes the same call as verifyCurrentEmail, but against the "account/identifier.link" path.
     */
    fun verifyFutureEmail(identifier: String?, pin: String): Deferred<String> {
        return t0_2.E(client.completePinAuthentication(identifier, pin, "account/identifier.link"),
                ::rewriteEmailExpired)
    }

    /**
     * Takes no pin; only the identifier and the old verification code go to changeIdentifier.
     */
    fun changeEmail(identifier: String?, oldVerificationCode: String?): Deferred<Unit> {
        return t0_2.E(client.changeIdentifier(identifier, oldVerificationCode),
                ::rewriteEmailExpired)
    }

    fun verifyCurrentEmail(identifier: String?, pin: String): Deferred<String> {
        return t0_2.E(client.completePinAuthentication(identifier, pin, "account/identifier.change"),
                ::rewriteEmailExpired)
    }

    internal companion object {

        /**
         * Turns an ErrorCodeException coded "expired" into one coded "change_email_expired". Any
         * other exception passes through as the same object.
         */
        fun rewriteEmailExpired(throwable: Exception) = when (throwable) {
            is ErrorCodeException -> when (throwable.errorCode) {
                "expired" -> ErrorCodeException("change_email_expired")
                else -> throwable
            }
            else -> throwable
        }

    }

}
