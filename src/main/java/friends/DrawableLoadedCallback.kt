/*
 * Runs when a friend's image drawable has loaded. It hands the drawable to
 * PlayingNameDrawableSetter for the playing-name label, but only while the view holder is still
 * alive and still bound to the same row.
 */
package friends

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import app.ui.Comparable
import app.ui.ItemViewHolder
import app.ui.whenLaidOut
import com.sellerex.id.R
import java.lang.ref.WeakReference

internal class DrawableLoadedCallback(
    private val reference: WeakReference<ItemViewHolder>,
    private val row: Comparable,
    private val container: View
): Function1<BitmapDrawable, Unit> {

    override operator fun invoke(drawable: BitmapDrawable) {

        val holder = reference.get()
        // The holder may have been collected or rebound to another row while loading, and then the
        // drawable is dropped.
        if (holder != null && holder.boundItem == row) {
            container.findViewById<TextView>(R.id.friendPlayingNameLabel).whenLaidOut(PlayingNameDrawableSetter(container, drawable))
        }
    }
}
