/*
 * Error callback for the account bind in LoginDataHandler; it shows the error dialog with no
 * follow-up action.
 */
package login

import androidx.recyclerview.widget.x_2.h

internal object ActivityErrorHandler : (LoginConfirmFragment, Exception) -> Unit {
    override fun invoke(fragment: LoginConfirmFragment, error: Exception) {
        fragment.h()?.showErrorDialog(error, null)
    }
}
