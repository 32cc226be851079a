/*
 * Dismisses a friend-request notification from its center when run. The notification is read
 * through a weak reference, so a pending post does not keep the dialog alive, and a collected
 * dialog makes the run do nothing.
 */
package app.notification;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakDismissRunnable implements Runnable {
    public final WeakReference weakSelf;

    public WeakDismissRunnable(WeakReference weakSelf) {
        this.weakSelf = weakSelf;
    }

    @Override
    public final void run() {
        Reference weakSelf = this.weakSelf;
        DialogNotification notification = (FriendRequestReceivedDialog) weakSelf.get();
        if (notification != null) {
            notification.getDialog().dismiss(notification);
        }
    }
}
