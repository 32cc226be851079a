/*
 * Tracks window insets on the activity, refreshing panel margins and head width only when the left
 * or right inset changes; the first report is only stored.
 */
package app.dialogs2

import android.graphics.Rect
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RectCallback

class WindowInsetsListener(private val activity: MainActivity) : RectCallback {
    override fun onBoundsChanged(systemWindowInsets: Rect) {
        val previous = activity.rootRect
        if (previous != null && (previous.left != systemWindowInsets.left || previous.right != systemWindowInsets.right)) {
            MainActivity.updatePanelMargins(activity)
            MainActivity.updateHeadWidth(activity)
        }
        activity.rootRect = systemWindowInsets
    }
}
