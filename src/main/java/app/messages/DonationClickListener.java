/*
 * Handles a tap on a received-donation row. It disables the row's confirm and decline buttons,
 * logs an analytics click event, then hands the row to the owning fragment's donation handler. The
 * view, adapter and row are fixed at construction, so each listener instance serves one bound row.
 */
package app.messages;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import analytics.AnalyticsTracker;
import app.ui.Comparable;

public final class DonationClickListener implements View.OnClickListener {
    public final View containerView;
    public final FriendMessagesAdapter owner;
    public final Comparable item;

    public DonationClickListener(View view, FriendMessagesAdapter owner, Comparable item) {
        this.containerView = view;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        View containerView = this.containerView;
        FriendMessagesAdapter adapter = this.owner;
        Comparable item = this.item;
        ((WidthAdjustingMultilineButton) containerView.findViewById(R.id.confirmButton)).setEnabled(false);
        ((WidthAdjustingMultilineButton) containerView.findViewById(R.id.declineButton)).setEnabled(false);
        // The row's buttons are disabled before logging and dispatch, so they take no further taps
        // while this donation is being handled.
        AnalyticsTracker.logEvent(SupercellId.INSTANCE, "Messages - Friends - Donation", "click");
        // Requires both buttons in containerView, a MessagesFriendsFragment as the adapter's
        // caller and a ReceivedDonationRow item.
        MessagesFriendsFragment.handleDonation((MessagesFriendsFragment) adapter.getFragment(), (ReceivedDonationRow) item);
    }
}
