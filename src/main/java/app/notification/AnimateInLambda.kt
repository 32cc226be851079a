/*
 * Moves dialogView up by contentView's bottom edge in window coordinates and makes it opaque; when
 * contentView is a new anchor, the notification takes it and restacks.
 */
package app.notification

import android.view.View
import app.ui.rectInWindow

class AnimateInLambda(
    private val dialogView: View,
    private val contentView: View,
    private val notification: DialogNotification
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialogView.translationY = -contentView.rectInWindow.bottom.toFloat()
        dialogView.alpha = 1f
        if (notification.anchorView != contentView) {
            notification.anchorView = contentView
            notification.updateStack()
        }
    }
}
