/*
 * Base for a card in a NotificationDialog: subclasses create and bind its view, while this class
 * holds the shared timestamp, stack position and anchor view and lays the anchor out by depth.
 * updateStack needs an anchor and a position of 0 or more, so both must be set before calling it.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.friends4.VisibleNotification
import app.motion.Easings
import coroutines.PendingTask
import app.contracts.TextDirections
import kotlin.math.max

abstract class DialogNotification(val dialog: NotificationDialog, val notification: VisibleNotification) {

    val lazyDelegate = lazy(AutoDismissDelay)

    var timestamp: Long = 0L
    var position = -1
    var anchorView: View? = null
    var pendingJob: PendingTask<Unit>? = null

    /** When the card hides itself: the auto-dismiss delay after it came to the front. */
    val dismissAt: Long
        get() = timestamp + lazyDelegate.value

    abstract fun createView(inflater: LayoutInflater, layout: FrameLayout): View
    open fun onShown() {}
    abstract fun show()
    abstract fun bindView(view: View)
    open fun onHidden() {}

    fun updateStack() {
        val anchorView = anchorView ?: return
        val position = position
        if (position < 0) {
            return
        }
        // Only the front card (position 0) reacts to taps and swipes; every deeper card has its
        // touch listener removed.
        anchorView.setOnTouchListener(if (position == 0)
            DismissOnTapListener(anchorView, DismissReference(this), OnClickReference(this))
            else null
        )
        val width = max(1, anchorView.width)
        val height = max(1, anchorView.height)
        // With density 2, position 1 and width 300, scale is (300 - 20) / 300 ≈ 0.93; with height
        // 100, translationY is 16 + 6.7 ≈ 22.7. Width and height are at least 1, so an unmeasured
        // view doesn't divide by zero.
        val scale = max(0f, (width - 10 * TextDirections.density * position) / width)
        val translationY = 8 * TextDirections.density * position + (height - scale * height)
        // The first three cards animate into place; deeper ones are hidden and set to their place
        // at once.
        if (position < 3) {
            anchorView.visibility = View.VISIBLE
            anchorView.animate().alpha(1f).setDuration(300).setInterpolator(Easings.easeOut).scaleX(scale).scaleY(scale).translationY(translationY).start()
        } else {
            anchorView.visibility = View.INVISIBLE
            anchorView.alpha = 0f
            anchorView.scaleX = scale
            anchorView.scaleY = scale
            anchorView.translationY = translationY
        }
    }
}
