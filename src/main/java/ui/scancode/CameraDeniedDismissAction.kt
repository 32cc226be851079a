/*
 * Callback for the camera-denied dialog: logs a "click" event for that dialog, then calls
 * popOrDismiss on the held activity and ignores the dialog argument.
 */
package ui.scancode

import analytics.trackEvent
import app.dialogs2.BaseConfirmDialogFragment
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity

class CameraDeniedDismissAction(private val activity: MainActivity) : (BaseConfirmDialogFragment) -> Unit {

    override operator fun invoke(dialogFragment: BaseConfirmDialogFragment) {
        SupercellId.trackEvent("Scan Code - Camera Denied Dialog", "click")
        activity.popOrDismiss()
    }
}
