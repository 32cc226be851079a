/*
 * Failure handler for the tokenLogin.validate request sent by TokenLoginFragment; it shows the
 * error dialog on the flow itself, with a CameraDeniedDialogAction built from the flow and 2.
 */
package login

import androidx.recyclerview.widget.x_2.h
import app.imagecrop.CameraDeniedDialogAction

internal object LoginErrorHandler : (TokenLoginFragment, Exception) -> Unit {
    override fun invoke(fragment: TokenLoginFragment, error: Exception) {
        fragment.h()?.showErrorDialog(error, CameraDeniedDialogAction(fragment, 2))
    }
}
