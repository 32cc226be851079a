/*
 * Puts a generated QR bitmap into the fragment's qr_code ImageView; if that view is not found,
 * nothing happens.
 */
package app.dialogs2

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R

object QrCodeBitmapSetter : (QrCodeDialogFragment, Bitmap) -> Unit {

    override fun invoke(fragment: QrCodeDialogFragment, qrCodeImage: Bitmap) {
        (fragment.findViewCached(R.id.qr_code) as ImageView?)?.setImageBitmap(qrCodeImage)
    }
}
