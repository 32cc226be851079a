/*
 * Sets a text view's leading icon once an asset arrives. It copies the bitmap into a new drawable,
 * sizes it by screen density and a resource scale factor, and binds it after layout through
 * DrawableTextBinder.
 */
package app.friends2

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.assets.AssetLocation
import app.ui.whenLaidOut
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import app.contracts.TextDirections
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal class IconScaler(
    private val viewRef: WeakReference<WidthAdjustingMultilineTextView>,
    private val roundIcon: Boolean
) : Function2<Any, AssetLocation, Unit> {

    override fun invoke(drawable: Any, assetLocation: AssetLocation) {
        // The view is held weakly; if it has already been collected, the asset is dropped.
        viewRef.get()?.let { view ->
            val typedValue = TypedValue()
            view.context.resources.getValue(R.integer.id_icon_scale, typedValue, true)
            val scaleFactor: Float = typedValue.float

            val bitmapDrawable = drawable as? BitmapDrawable
            val bitmap = bitmapDrawable?.let {
                BitmapDrawable(view.context.resources, it.bitmap)
            }

            bitmap?.let {
                // Square 29x29 bounds for round icons, otherwise a wider 32x29 box
                val scaledBitmapRect = when (roundIcon) {
                    // With density 3 and scale 1.0, round icons get 87x87 px and other icons 96x87
                    // px.
                    true -> Rect(0, 0, (TextDirections.density * 29f * scaleFactor).roundToInt(), (29f * TextDirections.density * scaleFactor).roundToInt())
                    false -> Rect(0, 0, (32 * TextDirections.density * scaleFactor).roundToInt(), (29 * TextDirections.density * scaleFactor).roundToInt())
                }
                it.bounds = scaledBitmapRect
            }
            // If the asset is not a BitmapDrawable, null is bound, which clears the view's
            // compound drawables.
            view.whenLaidOut(DrawableTextBinder(view, bitmap))
        }
    }

}
