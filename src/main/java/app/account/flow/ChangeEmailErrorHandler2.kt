/*
 * Dismisses the change-email dialog, then hands the exception to showErrorDialog on x_2.h's
 * non-null result.
 */
package app.account.flow

import androidx.recyclerview.widget.x_2

class ChangeEmailErrorHandler2(private val fragment: ChangeEmailDialogFragment) :
    (Exception) -> Unit {

    override operator fun invoke(ex: Exception) {
        fragment.dismiss()
        x_2.h(fragment)?.showErrorDialog(ex, null)
    }
}
