package ui.scancode

import app.dialogs2.AnimatedDialogFragment
import com.journeyapps.barcodescanner.BarcodeView
import com.sellerex.id.R

/**
 * After the scan error dialog closes, the camera view waits for the next code.
 */
class RestartScanAction(private val fragment: ScanCodeCameraFragment) : (AnimatedDialogFragment) -> Unit {

    override operator fun invoke(dialogFragment: AnimatedDialogFragment) {
        (fragment.findCachedView(R.id.camera_view) as BarcodeView?)?.decodeSingle(fragment.barcodeCallback)
    }
}
