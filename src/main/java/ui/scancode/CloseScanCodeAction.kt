/*
 * Calls popOrDismiss on x_2.h's result for the held fragment, and does nothing when that result is
 * null.
 */
package ui.scancode

import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedDialogFragment

class CloseScanCodeAction(private val fragment: ScanCodeCameraFragment) : (AnimatedDialogFragment) -> Unit {

    override operator fun invoke(dialogFragment: AnimatedDialogFragment) {
        x_2.h(fragment)?.popOrDismiss()
    }
}
