/*
 * Puts a loaded drawable into the row's game icon view, but only if the weakly held view holder
 * still exists and is still bound to the item the load was started for.
 */
package app.game

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ui.Comparable
import app.ui.ItemViewHolder
import com.sellerex.id.R
import java.lang.ref.WeakReference

internal class GameIconLoadCallback(private val bitmapTargetRef: WeakReference<ItemViewHolder>, private val game: Comparable, private val containerView: View): (Drawable) -> Unit {
    override fun invoke(bitmapDrawable: Drawable) {
        val viewHolder = bitmapTargetRef.get()
        if(viewHolder?.boundItem == game) {
            containerView.findViewById<ImageView>(R.id.gameIconView).setImageDrawable(bitmapDrawable)
        }
    }
}
