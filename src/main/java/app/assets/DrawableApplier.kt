package app.assets

import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Shows a loaded image asset in a weakly held ImageView. Results for a view since handed to
 * another request are ignored; with animate set, downloaded images fade in.
 */
class DrawableApplier(
    private val viewRef: WeakReference<ImageView>,
    private val animate: Boolean,
) : (Any, AssetLocation) -> Unit {
    override fun invoke(drawable: Any, assetLocation: AssetLocation) {
        val view = viewRef.get() ?: return
        if (imageCallbacks[view] != this) return
        view.setImageDrawable(drawable as Drawable)
        if (animate && assetLocation == AssetLocation.EXTERNAL) {
            val alpha = view.alpha
            view.alpha = 0.0f
            view.animate().alpha(alpha).setDuration(300L).start()
        }
    }
}
