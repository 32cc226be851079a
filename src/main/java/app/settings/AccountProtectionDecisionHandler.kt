/*
 * Turns the button chosen in the change-account-protection dialog into navigation. RESET opens the
 * LanroRex flow and DEACTIVATE opens the deactivate-account-protection flow, and both are keyed by
 * the email from SupercellId.sharedServices. Any other action does nothing, and so does a null
 * email.
 */
package app.settings

import com.sellerex.id.IdDeactivateAccountProtectionDetails
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.SupercellId
import app.deactivate.DeactivateAccountProtectionFlowFragment
import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment
import androidx.recyclerview.widget.x_2
import functions.BinaryFunction
import lanrorex.AccountProtectionAction
import lanrorex.ChangeAccountProtectionDialog

internal class AccountProtectionDecisionHandler(private val parentFragment: GeneralSettingsFragment
): BinaryFunction<ChangeAccountProtectionDialog, AccountProtectionAction, Unit> {
    override fun invoke(dialog: ChangeAccountProtectionDialog, clickedButton: AccountProtectionAction) {
        when (clickedButton) {
            AccountProtectionAction.RESET -> {
                val email = SupercellId.sharedServices.email
                // Without an email the details cannot be built, so the press is ignored. The ?.
                // also skips navigation when x_2.h yields null.
                if (email != null) {
                    x_2.h(parentFragment)?.navigate(LanroRexFlowFragment.BackStackEntry(IdLanroRexDetails(email)), null)
                }
            }
            AccountProtectionAction.DEACTIVATE -> {
                val email = SupercellId.sharedServices.email
                if (email != null) {
                    // Only the email is known here, so the other two fields of
                    // IdDeactivateAccountProtectionDetails are passed as null.
                    x_2.h(parentFragment)?.navigate(DeactivateAccountProtectionFlowFragment.BackStackEntry(IdDeactivateAccountProtectionDetails(email, null, null)), null)
                }
            }
            else -> {}
        }
    }
}
