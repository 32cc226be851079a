/*
 * Passes the exception to showErrorDialog on x_2.h's result for the fragment; does nothing if that
 * result is null.
 */
package dorbevel

import androidx.recyclerview.widget.x_2

// Show error dialog
internal object ExceptionDisplayHandler : (DorbeVelLoginConfirmFragment, Exception) -> Unit {
    override fun invoke(fragment: DorbeVelLoginConfirmFragment, exception: Exception) {
        x_2.h(fragment)?.showErrorDialog(exception, null)
    }
}
