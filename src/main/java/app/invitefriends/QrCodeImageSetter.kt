package app.invitefriends

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R

object QrCodeImageSetter : (InviteFriendsFragment, Bitmap) -> Unit {
    override fun invoke(fragment: InviteFriendsFragment, bitmap: Bitmap) {
        // Does nothing if the view is null or it has no qr_code view.
        fragment.view?.findViewById<ImageView>(R.id.qr_code)?.setImageBitmap(bitmap)
    }
}
