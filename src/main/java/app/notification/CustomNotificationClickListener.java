/*
 * Handles a click on a custom notification. It logs an analytics event named after the
 * notification title, dismisses the dialog from its notification center, and then passes the
 * center's activity and the notification's image URL to x_2.x.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.SupercellId;
import androidx.recyclerview.widget.x_2;
import analytics.AnalyticsTracker;
import app.friends4.CustomNotification;

public final class CustomNotificationClickListener implements View.OnClickListener {
    public final CustomNotificationDialog dialog;

    public CustomNotificationClickListener(CustomNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CustomNotificationDialog dialog = this.dialog;
        AnalyticsTracker analytics = SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics();
        CustomNotification notification = dialog.getNotification2();
        // The event name is built by concatenation, so a title "Sale" gives "Custom Notification
        // Sale" and a null title gives "Custom Notification null".
        AnalyticsTracker.trackEvent(analytics, "Custom Notification " + notification.getTitle(), "click");
        NotificationDialog center = dialog.getDialog();
        center.dismiss(dialog);
        x_2.x(center.getActivity(), notification.getImageUrl());
    }
}
