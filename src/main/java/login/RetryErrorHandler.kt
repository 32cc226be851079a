/*
 * Failure handler for tokenLogin.confirm; it shows the error dialog on the parent flow rather than
 * on the page, with the same CameraDeniedDialogAction arguments as LoginErrorHandler.
 */
package login

import androidx.recyclerview.widget.x_2.h
import app.imagecrop.CameraDeniedDialogAction

internal object RetryErrorHandler : (LoginConfirmFragment, Exception) -> Unit {
    override fun invoke(fragment: LoginConfirmFragment, error: Exception) {
        val flow = fragment.tokenLoginFragment
        // Without a parent TokenLoginFragment, the error is dropped and no dialog is shown.
        if (flow != null) {
            flow.h()?.showErrorDialog(error, CameraDeniedDialogAction(flow, 2))
        }
    }
}
