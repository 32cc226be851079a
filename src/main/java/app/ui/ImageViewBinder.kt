/*
 * Binds a loaded drawable to an optional ImageView. A bitmap drawable is shown over a solid fill,
 * built by createGradientBitmap with equal start and end colors. Any other drawable clears the
 * image, and a non-Drawable or non-AssetLocation argument fails its cast.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.assets.AssetLocation

class ImageViewBinder(
    val imageView: ImageView?
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(drawable: Any?, asset: Any?) {
        drawable as Drawable
        asset as AssetLocation
        val isBitmapDrawable = drawable is BitmapDrawable
        if (isBitmapDrawable) {
            imageView?.setImageBitmap(app.ui.createGradientBitmap(
                (drawable as BitmapDrawable).bitmap,
                -1447447,
                -1447447))
        } else {
            imageView?.setImageDrawable(null)
        }
    }
}
