package app.ui

import android.app.Activity
import app.friends4.VisibleNotification

class RemoveItemHandler(val controller: NotificationQueue, val item: VisibleNotification, val activity: Activity) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // Runs on success: the item always leaves the queue before showNext.
        controller.queue.remove(item)
        controller.showNext(activity)
    }
}
