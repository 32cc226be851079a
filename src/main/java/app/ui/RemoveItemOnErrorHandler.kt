package app.ui

import android.app.Activity
import app.friends4.VisibleNotification

class RemoveItemOnErrorHandler(val controller: NotificationQueue, val item: VisibleNotification, val activity: Activity): (Exception) -> Unit {
    override fun invoke(error: Exception) {
        val type = error
        // A FailureException keeps the item queued; showNext runs for every error.
        if (type !is FailureException) {
            controller.queue.remove(item)
        }
        controller.showNext(activity)
    }
}
