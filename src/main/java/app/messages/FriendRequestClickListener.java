/*
 * Handles a tap on a friend-request control. It disables the tapped view when it is a Button, logs
 * an analytics click event, then passes the row to the owning fragment's friend-request handler.
 */
package app.messages;

import android.view.View;
import android.widget.Button;

import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;
import app.ui.Comparable;

public final class FriendRequestClickListener implements View.OnClickListener {
    public final FriendMessagesAdapter owner;
    public final Comparable item;

    public FriendRequestClickListener(FriendMessagesAdapter owner, Comparable item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        FriendMessagesAdapter adapter = this.owner;
        Comparable item = this.item;
        Button button = null;
        // A view that is not a Button stays enabled, but the event is still logged and the request
        // still dispatched.
        if (v instanceof Button) {
            button = (Button) v;
        }
        if (button != null) {
            button.setEnabled(false);
        }
        AnalyticsTracker.logEvent(SupercellId.INSTANCE, "Messages - Friends - Friend Request", "click");
        MessagesFriendsFragment.handleFriendRequest((MessagesFriendsFragment) adapter.getFragment(), (FriendRequestRow) item);
    }
}
