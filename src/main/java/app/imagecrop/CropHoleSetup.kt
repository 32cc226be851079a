/*
 * Applies the outcome of loading the crop image to a CropFragment. With a drawable, it records the
 * image bounds, fits the crop and shows the image. Without one, it calls popOrDismiss.
 */
package app.imagecrop

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R

class CropHoleSetup(val drawable: Drawable?, val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        if (drawable == null) {
            x_2.h(fragment)?.popOrDismiss()

        } else {
            fragment.imageRect = RectF(0F, 0F, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            // imageRect is set first because updateCropRect returns early without it. Fitting is
            // skipped when the hole has no layout yet, since its zero size would break the ratio
            // maths.
            if (ViewCompat.isLaidOut(fragment.findCachedView(R.id.hole)!!)) {
                fragment.updateCropRect()
            }
            (fragment.findCachedView(R.id.crop_image) as ImageView).setImageDrawable(drawable)
        }
    }

}
