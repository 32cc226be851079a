/*
 * Builds a sized compound icon for a text view from a loaded drawable. It then hands the icon to
 * SetIconDrawableAction, which applies it once the view is laid out. The view is held weakly, so
 * nothing happens once it has been collected. Only a BitmapDrawable is used; any other drawable
 * becomes null, which clears the start icon.
 */
package app.dialogs2

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.assets.AssetLocation
import app.contracts.TextDirections
import app.profile.VideoMath
import app.ui.whenLaidOut
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.ref.WeakReference

class LoadIconAction(val viewRef: WeakReference<WidthAdjustingMultilineTextView>, val smallIcon: Boolean) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        val view = viewRef.get()
        if (view == null) {
            return
        }

        val typedValue = TypedValue()
        view.context.resources.getValue(R.integer.id_icon_scale, typedValue, true)
        val iconScale = typedValue.float
                
        // A new drawable is built over the same bitmap, so setting its bounds leaves the source
        // drawable's bounds unchanged.
        val bitmapDrawable: BitmapDrawable? = 
                if (drawable is BitmapDrawable) { BitmapDrawable(view.context.resources, drawable.bitmap) } else { null }

        if (bitmapDrawable != null) {
            val bounds: Rect
            // Small icons are 29 x 29 dp; others are 32 wide by 29 high, each scaled by
            // id_icon_scale. For example, density 2 and scale 1 gives 58 x 58 or 64 x 58 px.
            if (smallIcon) {
                val iconSize = 29
                bounds = Rect(
                        0, 
                        0,
                        VideoMath.roundToInt(iconSize * TextDirections.density * iconScale),
                        VideoMath.roundToInt(iconSize * TextDirections.density * iconScale))
            } else {
                bounds = Rect(
                        0, 
                        0,
                        VideoMath.roundToInt(32 * TextDirections.density * iconScale),
                        VideoMath.roundToInt(29 * TextDirections.density * iconScale))
            }

            bitmapDrawable.bounds = bounds
        }

        view.whenLaidOut(SetIconDrawableAction(view, bitmapDrawable))
    }
}
