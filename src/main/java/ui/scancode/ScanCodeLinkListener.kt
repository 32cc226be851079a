/*
 * Receives the decoded QR result and reads the "p" query value of its text as a user handle. With
 * a handle, x_2.h's result replaces the top entry with a PublicProfileFragment entry that holds
 * the handle and the raw scanned text. Without one, it shows the "scan_code" error dialog with
 * RestartScanAction.
 */
package ui.scancode

import android.net.UrlQuerySanitizer
import androidx.recyclerview.widget.x_2
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.publicprofile.PublicProfileFragment

class ScanCodeLinkListener(private val fragment: ScanCodeCameraFragment) : BarcodeCallback {

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}

    override fun barcodeResult(result: BarcodeResult) {
        val content = result.result.text

        // Check link
        val linkUrl = UrlQuerySanitizer(content)
        // Example: text ending in "?p=abc" yields "abc". Text with no "p" parameter yields null
        // and takes the error branch.
        val userHandle =
            linkUrl.getValue("p")

        if (userHandle != null) {
            x_2.h(fragment)?.replaceTop(
                PublicProfileFragment.BackStackEntry(
                    userHandle,
                    null,
                    null,
                    ProfileImage.Empty,
                    null,
                    false,
                    content,
                    true
                )
            )
        } else {
            x_2.h(fragment)?.showErrorMessageDialog(
                "scan_code",
                RestartScanAction(fragment)
            )
        }
    }
}
