package ui.scancode

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.x_2

/**
 * Result of the camera permission request. A grant needs nothing here: onResume starts the camera.
 * A refusal shows the rationale or, when the system no longer asks, the settings dialog.
 */
class PermissionResultCallback(private val fragment: ScanCodeCameraFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        if (!granted) {
            // Keeps the following onResume from showing a second dialog.
            fragment.permissionDenied = true
            val activity = x_2.h(fragment) ?: return
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                fragment.showCameraRationale(activity)
            } else {
                ScanCodeCameraFragment.showCameraDeniedDialog(activity)
            }
        }
    }
}
