/*
 * One click listener serves three unrelated buttons, chosen by kind, with first and second holding
 * that button's context objects. Kind 0 handles the connect button of a pending friend requests
 * notification, and kind 1 handles a friend request row in the messages friends list. Every other
 * kind delegates to PublicProfileScreen.onFriendButtonClick. The casts assume first and second
 * match the kind, and a mismatch throws ClassCastException.
 */
package app.notification;

import android.view.View;
import android.widget.Button;

import com.sellerex.id.PresentationInfo.Connect;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import analytics.AnalyticsTracker;
import app.ui.Comparable;
import app.ui.FragmentRowAdapter;
import app.messages.FriendMessagesAdapter;
import app.messages.FriendRequestRow;
import app.messages.MessagesFriendsFragment;
import app.publicprofile.PublicProfileScreen;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    View notificationView = (View) first;
                    FriendRequestsPendingNotification notification = (FriendRequestsPendingNotification) second;
                    ((WidthAdjustingMultilineButton) notificationView.findViewById(R.id.connectButton)).setEnabled(false);
                    // With the connect button disabled, getRequests().getName() is sent as the
                    // second argument of a "connect" acknowledgement. The event uses the
                    // notification's own name, and the dialog is dismissed before the connect
                    // screen is presented on the center's activity.
                    SupercellId supercellId = SupercellId.INSTANCE;
                    supercellId.getSharedServices$supercellId_release().getNotificationApi().acknowledgeNotification("connect", notification.getRequests().getName());
                    AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), notification.getNotificationName(), "click");
                    NotificationDialog center = notification.getDialog();
                    center.dismiss(notification);
                    supercellId.present$supercellId_release(center.getActivity(), Connect.INSTANCE);
                    return;
                }
            case 1:
                {
                    FragmentRowAdapter adapter = (FriendMessagesAdapter) first;
                    Comparable item = (Comparable) second;
                    View button;
                    // Only the clicked view is disabled, and only when it is a Button. Other view
                    // types stay enabled, but the click is still logged and forwarded.
                    if (view instanceof Button) {
                        button = (Button) view;
                    } else {
                        button = null;
                    }
                    if (button != null) {
                        button.setEnabled(false);
                    }
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Messages - Friends - Friend Request", "click");
                    // The adapter's fragment is cast to MessagesFriendsFragment, so kind 1 works
                    // only for adapters hosted by that fragment.
                    MessagesFriendsFragment.onFriendRequestClicked((MessagesFriendsFragment) adapter.getFragment(), (FriendRequestRow) item);
                    return;
                }
            default:
                PublicProfileScreen.onFriendButtonClick((app.publicprofile.PublicProfileState) first, (PublicProfileScreen) second);
                return;
        }
    }
}
