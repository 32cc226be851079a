/*
 * Function wrapper around BitmapFactory.decodeStream, which yields null when the stream cannot be
 * decoded.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

object DecodeStreamFunction : Function1<InputStream?, Bitmap?> {
    override fun invoke(p1: InputStream?): Bitmap? = BitmapFactory.decodeStream(p1)
}
