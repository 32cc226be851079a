/*
 * Handles the button on the add in-game friends notification. It disables the button and
 * acknowledges the notification with action "add" when the player is logged in, or "connect"
 * otherwise. It then logs a click, presents the matching screen through the shared singleton and
 * finally dismisses the dialog from its notification center.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.PresentationInfo.Connect;
import com.sellerex.id.PresentationInfo.IngameFriends;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import api.NotificationAckClient;
import analytics.AnalyticsTracker;

public final class IngameFriendsClickListener implements View.OnClickListener {
    public final View view;
    public final AddIngameFriendsDialog dialog;

    public IngameFriendsClickListener(View view, AddIngameFriendsDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        AddIngameFriendsDialog dialog = this.dialog;
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.button)).setEnabled(false);
        SupercellId supercellId = SupercellId.INSTANCE;
        NotificationAckClient ackClient = supercellId.getSharedServices$supercellId_release().getNotificationApi();
        // isLoggedIn is read once and used for both the acknowledgement action and the screen
        // choice, so the two always agree even if login state changes during the click.
        boolean connected = dialog.isLoggedIn();
        ackClient.acknowledgeNotification(connected ? "add" : "connect", dialog.getAddIngameFriends().getFriendId());
        AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), "Add In-game Friends Notification", "click");
        NotificationDialog center = dialog.getDialog();
        // Already connected players go straight to adding friends, others are asked to connect first
        if (connected) {
            supercellId.present$supercellId_release(center.getActivity(), IngameFriends.INSTANCE);
        } else {
            supercellId.present$supercellId_release(center.getActivity(), Connect.INSTANCE);
        }
        center.dismiss(dialog);
    }
}
