/*
 * Posts the notification view update on target so that at least 150 ms pass after the dialog was
 * last shown: shown 40 ms ago gives a 110 ms delay, 200 ms ago gives 0.
 */
package app.notification

import android.view.View
import kotlin.math.max

class ShowAfterDelayLambda(
    private val target: View,
    private val dialog: NotificationDialog,
    private val notificationView: DialogNotification,
    private val contentView: View?
) : (View) -> Unit {

    companion object {
        const val NOTIFICATION_DELAY = 150L
    }

    override fun invoke(view: View) {
        target.postDelayed(NotificationViewUpdateRunnable(notificationView, contentView), max(0L, NOTIFICATION_DELAY - (System.currentTimeMillis() - dialog.lastShownTime)))
    }
}
