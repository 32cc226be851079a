/*
 * Shows a notification through the shared notification queue on the activity held by a weak
 * reference. It does nothing if that activity has already been garbage collected.
 */
package app.notification;

import android.app.Activity;

import com.sellerex.id.SupercellId;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import app.friends4.Notification2;

public final class NotificationShowRunnable implements Runnable {
    public final WeakReference weakActivity;
    public final Notification2 notification;

    public NotificationShowRunnable(WeakReference weakActivity, Notification2 notification) {
        this.weakActivity = weakActivity;
        this.notification = notification;
    }

    @Override
    public final void run() {
        Reference weakActivity = this.weakActivity;
        Notification2 notification = this.notification;
        // A pending delayed post holds the activity only weakly, so it does not keep a finished
        // activity alive; when the reference is cleared, the notification is dropped.
        Activity activity = (Activity) weakActivity.get();
        if (activity != null) {
            SupercellId.INSTANCE.getSharedServices$supercellId_release().getNotificationQueue().show(activity, notification);
        }
    }
}
