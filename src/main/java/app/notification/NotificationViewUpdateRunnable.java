/*
 * Rebinds a dialog notification to a given anchor view and rebuilds its stack. The work is skipped
 * when the anchor is already that view.
 */
package app.notification;

import android.view.View;

import java.util.Objects;

public final class NotificationViewUpdateRunnable implements Runnable {
    public final DialogNotification notification;
    public final View view;

    public NotificationViewUpdateRunnable(DialogNotification notification, View view) {
        this.notification = notification;
        this.view = view;
    }

    @Override
    public final void run() {
        DialogNotification notification = this.notification;
        View view = this.view;
        // Only refresh when the notification is moved to a different view
        if (!Objects.equals(notification.getAnchorView(), view)) {
            notification.setAnchorView(view);
            notification.updateStack();
        }
    }
}
