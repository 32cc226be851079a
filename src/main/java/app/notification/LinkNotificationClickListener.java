/*
 * Handles the open button of a promotion notification. It disables both promotion buttons,
 * acknowledges the promotion token with action "link", logs a click and dismisses the notification
 * from its center. When the promotion carries a link, it passes the center's activity and that
 * link to x_2.x.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import api.NotificationAckClient;
import analytics.AnalyticsTracker;
import androidx.recyclerview.widget.x_2;
import app.friends4.PromotionData;

public final class LinkNotificationClickListener implements View.OnClickListener {
    public final View view;
    public final PromotionNotification notification;

    public LinkNotificationClickListener(View view, PromotionNotification notification) {
        this.view = view;
        this.notification = notification;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        PromotionNotification notification = this.notification;
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.dismissButton)).setEnabled(false);
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.openButton)).setEnabled(false);
        // Both buttons are disabled before the acknowledgement is sent. This stops a repeated tap,
        // or a tap on the dismiss button, from sending a second acknowledgement for the same
        // token.
        SupercellId supercellId = SupercellId.INSTANCE;
        NotificationAckClient ackClient = supercellId.getSharedServices$supercellId_release().getNotificationApi();
        app.friends4.PromotionNotification promotion = notification.getPromotion();
        ackClient.acknowledgeNotification("link", promotion.getToken());
        AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), "Promotion Notification", "click");
        NotificationDialog center = notification.getDialog();
        center.dismiss(notification);
        // A promotion with no data, and so no link, is still acknowledged and dismissed.
        // Only the final x_2.x call is skipped.
        PromotionData data = promotion.getInfo();
        String url;
        if (data != null) {
            url = data.getLink();
        } else {
            url = null;
        }
        // A null link inside present data is handled the same way as missing data.
        if (url != null) {
            x_2.x(center.getActivity(), url);
        }
    }
}
