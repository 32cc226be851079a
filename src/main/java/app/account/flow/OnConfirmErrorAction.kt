/*
 * Handles a failed confirm request: the error dialog is always shown, and only an error with code
 * "change_email_expired" also clears the pending change and pops or dismisses.
 */
package app.account.flow

import androidx.recyclerview.widget.x_2.h
import api.ErrorCodeException
import com.sellerex.id.SupercellId

object OnConfirmErrorAction : (ChangeEmailConfirmFragment, Exception) -> Unit {
    override fun invoke(fragment: ChangeEmailConfirmFragment, error: Exception) {
        fragment.h()?.showErrorDialog(error, null)
        if (error is ErrorCodeException && error.errorCode == "change_email_expired") {
            SupercellId.clearPendingEmailChange()
            fragment.h()?.popOrDismiss()
        }
    }
}
