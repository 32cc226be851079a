/*
 * Shows the registration error in the PIN page's error dialog, if a dialog host exists.
 */
package app.register

import androidx.recyclerview.widget.x_2

object RegistrationErrorHandler : (DorbeVelPinFragment, Exception) -> Unit {
    override fun invoke(fragment: DorbeVelPinFragment, error: Exception) {
        x_2.h(fragment)?.showErrorDialog(error, null)
    }
}
