/*
 * Turns a load failure into a null display, so the target falls back to its portrait.
 */
package app.assets

import android.widget.ImageView

class ErrorImageCallback(private val target: BitmapImageCallback) : (ImageView, Exception) -> Unit {

    override fun invoke(view: ImageView, exception: Exception) {
        target.display(null, AssetLocation.CACHE)
    }
}
