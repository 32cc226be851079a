/*
 * Turns a null decode result into an exception reading "Invalid bitmap stream".
 */
package app.ui

import android.graphics.Bitmap

object ValidateBitmap : (Bitmap?) -> Bitmap {
    override fun invoke(bitmap: Bitmap?): Bitmap {
        return bitmap ?: throw Exception("Invalid bitmap stream")
    }
}
