/*
 * Shows the error from a failed link request on the enter page in a dialog.
 */
package app.account.flow

import androidx.recyclerview.widget.x_2.h

object ShowErrorAction : (ChangeEmailEnterFragment, Exception) -> Unit {
    override fun invoke(fragment: ChangeEmailEnterFragment, error: Exception) {
        fragment.h()?.showErrorDialog(error, null)
    }
}
