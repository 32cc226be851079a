/*
 * Adapts an image-load callback to a Signal. It completes the signal with a BitmapDrawable's
 * bitmap, or fails it with Resources.NotFoundException naming the key when no bitmap exists.
 */
package app.actions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import coroutines.Signal

internal class ImageResultCallback(
    private val result: Signal<Bitmap>,
    private val key: String
) : ((Drawable, AssetLocation) -> Unit) {

    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        if (bitmap != null) {
            result.complete(bitmap)
        } else {
            result.completeExceptionally(Resources.NotFoundException("$key not found"))
        }
    }
}
