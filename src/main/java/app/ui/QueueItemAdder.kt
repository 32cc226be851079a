package app.ui

import app.friends4.QueuedNotification

internal class QueueItemAdder(
        private val owner: NotificationQueue,
        private val item: QueuedNotification
) : (Exception) -> Unit {
    /**
     * Re-queues the notification only on FailureException; other errors drop it.
     */
    override fun invoke(e: Exception) {
        if (e !is FailureException) return
        owner.queue.add(item)
    }
}
