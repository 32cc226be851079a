package app.dialogs2

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R
import kotlin.jvm.internal.Lambda

/** Renders a QR code bitmap into the head fragment's QR ImageView. */
object QrCodeBinder : Lambda<Unit>(2), (HeadLoggedInFragment, Bitmap) -> Unit {

    /**
     * A missing QR ImageView leaves the bitmap unset without error.
     */
    override fun invoke(fragment: HeadLoggedInFragment, bitmap: Bitmap) {
        (fragment.findCachedView(R.id.head_qr_code) as ImageView?)?.setImageBitmap(bitmap)
    }
}
