/*
 * Shows a delivered bitmap in a weakly held ImageView; display is also reached from
 * ErrorImageCallback and TimedBitmapCallback.
 */
package app.assets

import android.graphics.Bitmap
import android.widget.ImageView
import java.lang.ref.WeakReference

class BitmapImageCallback(
    private val viewRef: WeakReference<ImageView>,
    private val animate: Boolean,
    private val fallbackName: String?,
) : (Any?, Any?) -> Unit {

    internal fun display(bitmap: Bitmap?, assetLocation: AssetLocation) {
        val view = viewRef.get() ?: return
        // Skips views that were collected or now belong to another callback in imageCallbacks.
        if (imageCallbacks[view] != this) return

        if (bitmap != null) {
            view.setImageBitmap(bitmap)
            if (animate) {
                if (assetLocation == AssetLocation.EXTERNAL) {
                    val alpha = view.alpha
                    view.alpha = 0.0f
                    view.animate().alpha(alpha).setDuration(300L).start()
                }
            }
        } else {
            // A null bitmap falls back to loadPortrait with fallbackName.
            view.loadPortrait(fallbackName, animate)
        }
    }

    override fun invoke(bitmap: Any?, assetLocation: Any?) {
        // The location argument must be a non-null AssetLocation for the cast to pass.
        display(bitmap as Bitmap?, assetLocation as AssetLocation)
    }
}
