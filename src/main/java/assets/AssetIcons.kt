package assets

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

object AssetIcons {

    /**
     * Loads the image asset [key] and shows it, sized to [bounds], at the start of [view]. The view
     * is held weakly while the image loads.
     */
    @JvmStatic
    fun setIcon(view: TextView, key: String, bounds: Rect) {
        val viewRef = WeakReference(view)
        SupercellId.sharedServices.assets.loadImage(key) { image, _ ->
            val icon = (image as? Drawable)?.mutate()
            viewRef.get()?.let { textView ->
                textView.post {
                    icon?.bounds = bounds
                    TextViewCompat.setCompoundDrawablesRelative(textView, icon, null, null, null)
                }
            }
        }
    }
}
