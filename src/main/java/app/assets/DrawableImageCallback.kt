/*
 * Shows a delivered drawable in a weakly held ImageView after passing its bitmap through
 * createGradientBitmap.
 */
package app.assets

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.createGradientBitmap
import java.lang.ref.WeakReference

class DrawableImageCallback(
    private val viewRef: WeakReference<ImageView>,
    private val animate: Boolean,
) : (Any, Any) -> Unit {

    override fun invoke(drawable: Any, assetLocation: Any) {
        val image = drawable as Drawable
        val location = assetLocation as AssetLocation
        // The view must still exist and still be registered to this callback in imageCallbacks.
        viewRef.get()?.let { view ->
            if (imageCallbacks[view] != this) return

            if (image is BitmapDrawable) {
                val bitmap = image.bitmap
                // Both color arguments are the same value.
                view.setImageBitmap(createGradientBitmap(bitmap, -1447447, -1447447))
                if (animate) {
                    if (location == AssetLocation.EXTERNAL) {
                        // Fades in over 300 ms only when animate is set and the drawable came from
                        // EXTERNAL.
                        val alpha = view.alpha
                        view.alpha = 0.0f
                        view.animate().alpha(alpha).setDuration(300L).start()
                    }
                }
            } else {
                // A drawable that is not a BitmapDrawable clears the view instead.
                view.setImageDrawable(null)
            }
        }
    }
}
