package app.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Takes the card out of its dialog once its slide-out animation has ended.
 */
class DismissAnimationListenerAlt(
    private val dialog: NotificationDialog,
    private val notification: DialogNotification
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.remove(notification)
    }
}
