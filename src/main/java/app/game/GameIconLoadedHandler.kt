/*
 * Sets a loaded game icon only if the view holder is still alive and still bound to the game the
 * load was started for, so a row rebound to another game keeps its own icon.
 */
package app.game

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ui.Comparable
import app.ui.ItemViewHolder
import com.sellerex.id.R
import java.lang.ref.WeakReference

internal class GameIconLoadedHandler(
    val viewRef: WeakReference<ItemViewHolder>,
    val expectedGame: Comparable,
    val rootView: View
) : (Drawable) -> Unit {
    override operator fun invoke(drawable: Drawable) {
        viewRef.get()?.let { viewHolder ->
            if (viewHolder.boundItem == expectedGame) {
                rootView.findViewById<ImageView>(R.id.gameIconView).setImageDrawable(drawable)
            }
        }
    }
}
