package app.drawables

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.ui.TextViewDrawableRelativeSetter
import app.ui.whenLaidOut
import com.sellerex.id.SupercellId

/**
 * Loads the image asset [key] and shows it with the given [bounds] at the start of the text view,
 * once the view is laid out.
 */
internal fun setAssetDrawable(view: TextView, key: String, bounds: Rect) {
    SupercellId.sharedServices.assets.loadImage(key) { drawable, _ ->
        if (drawable is Drawable) {
            drawable.bounds = bounds
            view.whenLaidOut(TextViewDrawableRelativeSetter(view, drawable))
        }
    }
}
