/*
 * Wraps an ImageLoader fetch decoded by StreamToBitmap, passing it and ValidateBitmap to t0_2.B to
 * give a Deferred bitmap.
 */
package app.ui

import android.graphics.Bitmap
import androidx.core.widget.t0_2
import kotlinx.coroutines.Deferred

object LoadBitmapFromUrl : (String) -> Deferred<Bitmap> {
    override fun invoke(url: String): Deferred<Bitmap> {
        return t0_2.B(ImageLoader.launchFetch(url, true, StreamToBitmap), ValidateBitmap)
    }
}
