/*
 * Error callback for validateLogin in submitPin. It forwards the exception to showErrorDialog.
 */
package login2

import androidx.recyclerview.widget.x_2

internal object ShowErrorHandler : Function2<EnterPinPage, Exception, Unit> {

    override fun invoke(first: EnterPinPage, second: Exception) {
        x_2.h(first)?.showErrorDialog(second, null)
    }

}
