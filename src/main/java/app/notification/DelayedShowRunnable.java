/*
 * Adds a second delay before a friend-request notification is shown. When run, it posts a
 * NotificationShowRunnable with the same weak activity reference and notification after 500 ms.
 */
package app.notification;

import android.os.Handler;

import java.lang.ref.WeakReference;
import app.friends4.FriendRequestCreatedNotification;
import app.friends4.Notification2;

public final class DelayedShowRunnable implements Runnable {
    public final WeakReference weakActivity;
    public final Notification2 notification;

    public DelayedShowRunnable(WeakReference weakActivity, FriendRequestCreatedNotification notification) {
        this.weakActivity = weakActivity;
        this.notification = notification;
    }

    @Override
    public final void run() {
        WeakReference weakActivity = this.weakActivity;
        Notification2 notification = this.notification;
        // The no-argument Handler binds to the calling thread's Looper, so run must execute on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new NotificationShowRunnable(weakActivity, notification), 500L);
    }
}
