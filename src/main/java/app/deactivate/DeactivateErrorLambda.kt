/*
 * Error callback for the confirm page: it always shows the error dialog, and only for the server
 * code disable_account_protection_expired does it also clear the pending deactivation and call
 * popOrDismiss.
 */
package app.deactivate

import androidx.recyclerview.widget.x_2.h
import com.sellerex.id.SupercellId
import api.ErrorCodeException

object DeactivateErrorLambda: (DeactivateConfirmFragment, Exception) -> Unit {
    override fun invoke(fragment: DeactivateConfirmFragment, e: Exception) {
        h(fragment)?.showErrorDialog(e, null)

        if (e is ErrorCodeException && e.errorCode == "disable_account_protection_expired") {
            SupercellId.clearPendingAccountProtectionDeactivate()
            h(fragment)?.popOrDismiss()
        }
    }
}
