package ui.scancode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.p0_2
import androidx.recyclerview.widget.x_2
import app.contracts.RequestPermissionContract
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedFragment
import app.dialogs2.DialogBuilder
import app.dialogs2.DispatchLambda
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Scanner screen. Each onResume call checks for camera hardware, then permission, then starts the
 * camera. Decoding is limited to QR codes.
 */
class ScanCodeCameraFragment : AnimatedFragment() {

    /**
     * Once set, this stays true, so the first-time branch in onResume runs only once.
     */
    var permissionRequested = false
    /**
     * Set just before the direct request. While it is true, later onResume calls that still lack
     * permission show no dialog.
     */
    var permissionDenied = false
    /**
     * Pairs resume() in onResume with pause() in onPause, so neither runs twice in a row.
     */
    var cameraActive = false

    val permissionLauncher = registerForActivityResult(
        RequestPermissionContract(),
        PermissionResultCallback(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_scan_code, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        // Skips pause() when resume() was never called or was already undone.
        if (cameraActive) {
            cameraActive = false
            (findCachedView(R.id.camera_view) as BarcodeView).pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val ctx = context ?: return

        // Check camera availability
        when {
            // A missing camera is checked first, so the permission branch is never reached on such
            // devices.
            !p0_2.a(ctx, "android.hardware.camera") -> {
                // Device has no camera
                x_2.h(this)?.showErrorMessageDialog("generic", CloseScanCodeAction(this))
            }
            ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED -> {
                // On the first pass this shows the rationale or requests directly. Later passes
                // choose between the rationale and the settings dialog.
                if (!permissionRequested) {
                    permissionRequested = true

                    // Show the permission rationale if needed, otherwise ask directly.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        x_2.h(this)?.let { showCameraRationale(it) }
                    } else {
                        // Request permission
                        permissionDenied = true
                        permissionLauncher.launch(
                            Manifest.permission.CAMERA
                        )
                    }
                } else if (!permissionDenied) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        x_2.h(this)?.let { showCameraRationale(it) }
                    } else {
                        // Ask to enable camera permission in the app settings.
                        x_2.h(this)?.let { showCameraDeniedDialog(it) }
                    }
                }
            }
            // Reached only with the hardware present and permission granted.
            !cameraActive -> {
                // Activate the camera if not activated
                cameraActive = true
                (findCachedView(R.id.camera_view) as BarcodeView).resume()
            }
        }
        // Runs on every onResume call, whichever branch was taken.
        ServiceHelpers.requireServices(SupercellId)
    }

    fun findCachedView(resId: Int): View? {
        // When the view is null or the id is not found, this returns null and caches nothing.
        return viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }
    }

    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Uses the same popupDialog tag as the denied dialog. onConfigured2 requests the permission.
     */
    fun showCameraRationale(activity: MainActivity) {
        val dialogBuilder = DialogBuilder(
            "account_scan_code_camera_rationale_heading",
            "account_scan_code_camera_rationale_ok",
            "account_scan_code_camera_rationale_cancel"
        )
        dialogBuilder.text =
            "account_scan_code_camera_rationale_description"
        // The heading and body both put the app's label in place of "game".
        dialogBuilder.titleArgs = "game" to activity.applicationInfo.loadLabel(activity.packageManager).toString()
        dialogBuilder.textArgs = "game" to activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val confirmDialog = dialogBuilder.build()
        confirmDialog.onConfigured2 = CameraRationaleAction(this)
        confirmDialog.onConfigured = { DispatchLambda(activity, 2).invoke(it) }
        activity.showDialog(confirmDialog, "popupDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.camera_view) as BarcodeView)
            .setDecoderFactory(
                 /* decoderFactory = */ DefaultDecoderFactory(
                    /* formats = */
                    listOf(
                        BarcodeFormat.QR_CODE
                    )
            ))
        (findCachedView(R.id.camera_view) as BarcodeView?)?.apply {
            decodeSingle(barcodeCallback)
        }
    }

    /**
     * Property initialisers run at construction, so this is set before onViewCreated reads it
     * despite its later position in the source.
     */
    val barcodeCallback: ScanCodeLinkListener = ScanCodeLinkListener(this)



    companion object {

        // Needs only an activity. onConfigured2 opens app settings, and onConfigured pops or
        // dismisses the screen. Both log a click.
        fun showCameraDeniedDialog(activity: MainActivity) {
            val dialogBuilder = DialogBuilder(
                "account_scan_code_camera_denied_heading_v1",
                "account_scan_code_camera_denied_ok",
                "account_scan_code_camera_denied_cancel"
            )
            dialogBuilder.text =
                "account_scan_code_camera_denied_description"
            dialogBuilder.titleArgs = "game" to activity.applicationInfo.loadLabel(activity.packageManager).toString()
            dialogBuilder.textArgs = "game" to activity.applicationInfo.loadLabel(activity.packageManager).toString()
            val confirmDialog = dialogBuilder.build()
            confirmDialog.onConfigured2 = OpenAppSettingsAction(activity)
            confirmDialog.onConfigured = CameraDeniedDismissAction(activity)
            activity.showDialog(confirmDialog, "popupDialog")
        }

    }

}
