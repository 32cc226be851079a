package dorbevel

import androidx.recyclerview.widget.x_2

/**
 Shows the error through the main activity.
 */
internal object ErrorDisplayHandler : (DorbeVelLoginConfirmFragment, Exception) -> Unit {
    override fun invoke(fragment: DorbeVelLoginConfirmFragment, error: Exception) {
        // If this yields null, the error is dropped and no dialog is shown.
        x_2.h(fragment)?.showErrorDialog(error, null)
    }
}
