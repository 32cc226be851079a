/*
 * Handles the dismiss button of a promotion notification. It disables both promotion buttons and
 * acknowledges the promotion token with action "cancel". It then logs the same "Promotion
 * Notification" click event as the open button and dismisses the notification from its center
 * without opening anything.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import analytics.AnalyticsTracker;

public final class PromotionDismissClickListener implements View.OnClickListener {
    public final View view;
    public final PromotionNotification notification;

    public PromotionDismissClickListener(View view, PromotionNotification notification) {
        this.view = view;
        this.notification = notification;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        PromotionNotification notification = this.notification;
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.dismissButton)).setEnabled(false);
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.openButton)).setEnabled(false);
        // Both buttons are disabled together, so once either one is tapped, the other cannot send
        // a conflicting "link" acknowledgement for the same token.
        SupercellId supercellId = SupercellId.INSTANCE;
        supercellId.getSharedServices$supercellId_release().getNotificationApi().acknowledgeNotification("cancel", notification.getPromotion().getToken());
        AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), "Promotion Notification", "click");
        notification.getDialog().dismiss(notification);
    }
}
