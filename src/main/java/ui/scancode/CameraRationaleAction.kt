/*
 * Callback for the rationale dialog: logs a "click" event, then launches the fragment's
 * permissionLauncher for CAMERA, whose result goes to PermissionResultCallback.
 */
package ui.scancode

import android.Manifest
import analytics.trackEvent
import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId

class CameraRationaleAction(private val fragment: ScanCodeCameraFragment) : (ConfirmDialogFragment2) -> Unit {

    override operator fun invoke(dialogFragment: ConfirmDialogFragment2) {
        SupercellId.trackEvent("Scan Code - Camera Rationale Dialog", "click")
        fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
