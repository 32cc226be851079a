/*
 * Handles a click on a received friend-request notification. It disables both response buttons,
 * logs a click event, dismisses the dialog through its notification center and marks the request's
 * account as seen in the friends service.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import analytics.AnalyticsTracker;

public final class FriendRequestClickListener implements View.OnClickListener {
    public final View view;
    public final FriendRequestReceivedDialog dialog;

    public FriendRequestClickListener(View view, FriendRequestReceivedDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        FriendRequestReceivedDialog dialog = this.dialog;
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.rejectButton)).setEnabled(false);
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.acceptButton)).setEnabled(false);
        // The two buttons were disabled just above, so further taps on either one do not repeat
        // the dismiss and markSeen calls.
        SupercellId supercellId = SupercellId.INSTANCE;
        AnalyticsTracker.trackEvent(supercellId, "Friend Request Received Notification", "click");
        dialog.getDialog().dismiss(dialog);
        supercellId.getSharedServices$supercellId_release().getFriends().markSeen(dialog.getRequest().getAccountId());
    }
}
