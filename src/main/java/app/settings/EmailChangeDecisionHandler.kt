/*
 * Handles the change-email dialog result. A positive press with a new email stores the pending
 * change on SupercellId and then navigates to the change-email flow with the same details. Any
 * other outcome, including a positive press with a null email, opens a contact support dialog
 * tagged popupDialog.
 */
package app.settings

import app.account.flow.ChangeEmailDialogFragment
import app.account.flow.ContactSupportDialog
import app.dialogs2.DialogButton
import androidx.recyclerview.widget.x_2
import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.SupercellId
import app.account.flow.ChangeEmailFlowFragment

internal class EmailChangeDecisionHandler(private val parentFragment: GeneralSettingsFragment) : (ChangeEmailDialogFragment, DialogButton, String, String?) -> Unit {
    override fun invoke(dialog: ChangeEmailDialogFragment, clickedButton: DialogButton, oldEmail: String, newEmail: String?) {
        if (clickedButton == DialogButton.POSITIVE && newEmail != null) {
            // Store the pending email change
            val details = IdChangeEmailDetails(oldEmail, newEmail)
            // The pending change is stored before navigating, so it is already recorded when the
            // next flow step is pushed.
            SupercellId.setPendingEmailChange(details)

            // Trigger next step of flow
            x_2.h(parentFragment)?.navigate(ChangeEmailFlowFragment.BackStackEntry(details), null)
        } else {
            x_2.h(parentFragment)?.showDialog(ContactSupportDialog(), "popupDialog")
        }
    }
}
