package app.ui

import androidx.core.widget.t0_2

object LoadBitmapFromUrl : (String) -> Any {
    override fun invoke(url: String): Any {
        // An undecodable stream becomes an exception through ValidateBitmap rather than a null
        // bitmap.
        return t0_2.B(ImageLoader.launchFetch(url, true, StreamToBitmap), ValidateBitmap)
    }
}
