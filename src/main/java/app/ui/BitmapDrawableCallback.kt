/*
 * Adapts a loaded drawable to a four-argument callback. A bitmap drawable is written out through
 * writeBitmapBuffer with a fixed colour pair. Any other drawable yields null data and zeros. The
 * asset location is ignored.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import functions.BinaryFunction
import functions.QuaternaryAction

internal class BitmapDrawableCallback(
    private val callback: QuaternaryAction<ByteArray?, Int, Int, Int, Unit>
) : BinaryFunction<Drawable, AssetLocation, Unit> {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val bitmapDrawable = drawable as? BitmapDrawable
        if (bitmapDrawable != null) {
            // Both colours are opaque light grey (0xFFE9E9E9)
            writeBitmapBuffer(
                bitmapDrawable.bitmap,
                -1447447,
                -1447447,
                callback::invoke
            )
        } else {
            // A non-bitmap result still reaches the callback, so the caller is not left waiting.
            callback.invoke(null, 0, 0, 0)
        }
    }
}
