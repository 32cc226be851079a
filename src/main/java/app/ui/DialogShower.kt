/*
 * Shows an incoming notification in a notification dialog on the weakly held activity. Nothing
 * happens when the notification is null, the activity has been collected, or the notification does
 * not match the game account. The dialog is reused through the queue owner's weak reference.
 * Otherwise a new one is created, given a dismiss listener and shown. The notification is then
 * checked for duplicates, held back once four are stacked, or placed on the stack, with the first
 * item built and faded in by hand.
 */
package app.ui

import android.app.Activity
import android.widget.FrameLayout
import app.friends4.VisibleNotification
import app.notification.AnimateInLambda
import app.notification.NotificationDialog
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

internal class DialogShower(
    private val owner: NotificationQueue,
    private val activityRef: WeakReference<Activity>
) : Function1<VisibleNotification?, Unit> {
    override fun invoke(notification: VisibleNotification?) {
        if (notification != null) {
            val activity = activityRef.get()
            if (activity != null) {
                SupercellId.updateSharedServices()
                val matchesAccount = owner.matchesGameAccount(notification)
                if (matchesAccount) {
                    // The weak reference can be cleared at any time, so a new dialog is stored
                    // back on the owner for later calls to reuse.
                    val dialog = owner.dialogRef?.get() ?: run {
                        val queue = NotificationDialog(activity).also {
                            owner.dialogRef = WeakReference(it)
                            it.setOnDismissListener(DialogDismissListener(owner))
                            it.show()
                        }
                        queue
                    }
                    val notifications = dialog.items
                    // The stack holds wrapped items and is compared by their inner notification,
                    // while the queue holds raw notifications.
                    val alreadyInStack = notifications.any { it.notification == notification }
                    val pendingQueue = dialog.queue
                    var isAlreadyPending = false
                    for (pending in pendingQueue) {
                        if (pending == notification) {
                            isAlreadyPending = true
                            break
                        }
                    }
                    // A notification already on screen or already waiting is not added a second
                    // time.
                    if (alreadyInStack) {
                        notification.toString()
                    } else if (isAlreadyPending) {
                        notification.toString()
                    } else if (notifications.size >= 4) {
                        // At most four notifications are stacked; the rest wait in the queue
                        dialog.queue.add(notification)
                    } else if (notifications.size > 0) {
                        // With one to three items shown, dialog.add places the new one. For
                        // example, a second notification arrives here while a fifth goes to the
                        // queue.
                        dialog.add(notification)
                    } else {
                        // With an empty stack, the first item is wrapped, recorded, inflated into
                        // the root view and inserted at index 0, so it sits beneath existing
                        // children.
                        val dn = dialog.createDialogNotification(notification)
                        notifications.add(dn)
                        dialog.refreshStack()
                        val inflater = dialog.inflater

                        val createdView = dn.createView(inflater, dialog.findViewById<FrameLayout>(R.id.root))
                        dialog.findViewById<FrameLayout>(R.id.root).addView(createdView, 0)
                        dn.bindView(createdView)

                        // The view starts invisible, and its animation is deferred until the view
                        // has been laid out.
                        createdView.setAlpha(0f)
                        createdView.whenLaidOut(AnimateInLambda(createdView, createdView, dn))
                    }
                }
            }
        }
    }
}
