/*
 * Decodes a stream into an ARGB_4444 bitmap at its native pixel size, returning null when
 * BitmapFactory cannot decode it.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

object StreamToBitmap : (InputStream) -> Bitmap? {
    override fun invoke(stream: InputStream): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inDensity = 320
            // With inScaled false the inDensity value does not cause any resizing during decoding.
            inScaled = false
            inPreferredConfig = Bitmap.Config.ARGB_4444
        }
        return BitmapFactory.decodeStream(stream, null, options)
    }
}
