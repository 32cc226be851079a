/*
 * Action that forwards an email-page exception to showErrorDialog with null.
 */
package login2

import androidx.recyclerview.widget.x_2

object ShowErrorAction : (EnterEmailPage, Exception) -> Unit {
    override fun invoke(fragment: EnterEmailPage, exception: Exception) {
        x_2.h(fragment)?.showErrorDialog(exception, null)
    }
}
