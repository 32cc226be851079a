/*
 * Ends a pending friend-request timeout by cancelling its CompletableDeferred. Only when that
 * cancellation takes effect does it dismiss the notification, and only if the notification is
 * still reachable through the weak reference.
 */
package app.notification;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CompletableDeferred;

public final class TimeoutCancelRunnable implements Runnable {
    public final CompletableDeferred timeoutResult;
    public final WeakReference weakSelf;

    public TimeoutCancelRunnable(CompletableDeferred timeoutResult, WeakReference weakSelf) {
        this.timeoutResult = timeoutResult;
        this.weakSelf = weakSelf;
    }

    @Override
    public final void run() {
        CompletableDeferred timeoutResult = this.timeoutResult;
        Reference weakSelf = this.weakSelf;
        // Dismiss only if the timeout was not already completed
        if (timeoutResult.completeExceptionally(new CancellationException())) {
            DialogNotification notification = (FriendRequestReceivedDialog) weakSelf.get();
            if (notification != null) {
                notification.getDialog().dismiss(notification);
            }
        }
    }
}
