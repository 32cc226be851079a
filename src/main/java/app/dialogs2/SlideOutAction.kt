package app.dialogs2

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.motion.Easings

class SlideOutAction(val host: RegionListDialog, val layout: LinearLayout) : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        // Animates only when host.isAdded is true, so a host failing the check keeps its layout in
        // place.
        if (host.isAdded) {
            layout.animate().
                    setDuration(150).
                    setInterpolator(Easings.easeOut).
                    translationX(if (ViewCompat.getLayoutDirection(layout) == View.LAYOUT_DIRECTION_RTL) { -layout.width.toFloat() } else { layout.width.toFloat() }).
                    start()
        }
    }
}
