/*
 * Turns a loaded drawable into a buffer callback. Bitmap drawables are written with the default
 * avatar background colors; any other drawable reports null with three zeros.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.assets.AssetLocation

internal class RoundedDrawableCallback(val callback: (ByteArray?, Int, Int, Int) -> Unit) :
    (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        if (drawable is BitmapDrawable) {
            writeBitmapBuffer(drawable.bitmap, Avatar.defaultBackground.startColor, Avatar.defaultBackground.endColor, callback)
        } else {
            callback.invoke(null, 0, 0, 0)
        }
    }
}
