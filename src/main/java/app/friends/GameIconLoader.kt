/*
 * Delivers a loaded game icon to a friend row, setting it only if the weakly held view holder
 * still exists and is still bound to the same item.
 */
package app.friends

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ui.Comparable
import app.ui.ItemViewHolder
import com.sellerex.id.R
import kotlin.jvm.internal.Lambda
import java.lang.ref.WeakReference

internal class GameIconLoader(private val iconRef: WeakReference<ItemViewHolder>, private val item: Comparable, private val containerView: View) : Lambda<Unit>(1), (Drawable) -> Unit {
    override fun invoke(bitmapDrawable: Drawable) {
        // the holder may have been rebound to another item while the icon was loading
        iconRef.get()?.let {
            // Compared with ==, so the row's equals decides whether it still matches.
            if (it.boundItem == item) {
                containerView.findViewById<ImageView>(R.id.gameIconView).setImageDrawable(
                    bitmapDrawable)
            }
        }
    }
}
