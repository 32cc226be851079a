/*
 * Completes PIN authentication for three account-protection actions. Each method passes the token
 * type, the PIN and its own action path to the client's completePinAuthentication, then pairs that
 * result with an error handler in t0_2.E.
 */
package api

import androidx.core.widget.t0_2

internal class AccountSecurityApi(val client: AccountProtectionApi) {
    /*
    * Modifies the account protection settings.
    * */
    fun verifyEmailPin(
        tokenType: String?,
        pin: String
    ) = t0_2.E(
        client.completePinAuthentication(tokenType, pin, "account/accountProtection.modify"),
        AccountProtectionErrorHandler(this)
    )

    /*
    * Turns account protection off.
    * */
    fun disableWithPin(
        tokenType: String?,
        pin: String
    ) = t0_2.E(
        client.completePinAuthentication(tokenType, pin, "account/accountProtection.disable"),
        DisableProtectionErrorHandler
    )

    /*
    * Links a recovery identifier to the account.
    * */
    fun linkRecoveryIdentifier(
        tokenType: String?,
        pin: String
    ) = t0_2.E(
        client.completePinAuthentication(tokenType, pin, "account/recoveryIdentifier.link"),
        AccountProtectionErrorHandler(this)
    )
}
