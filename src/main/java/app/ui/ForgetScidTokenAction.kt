/*
 * Forgets the account stored for a scid token, and also logs out when that token belongs to the
 * controller's current account.
 */
package app.ui

import com.sellerex.id.SupercellId

internal class ForgetScidTokenAction(val owner: SupercellIdController, val scidToken: String) : () -> Unit {
    override fun invoke() {
        SupercellId.forgetAccountWithScidToken(scidToken)
        val account = owner.account
        if (scidToken == account?.scidToken) {
            SupercellId.logout()
        }
    }
}
