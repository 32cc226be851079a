/*
 * Forwards a tap on a row's item button to the adapter's static showDonationDialog, together with
 * the row's container view, the adapter and the row item captured at construction.
 */
package app.messages;

import android.view.View;

import app.ui.Comparable;

public final class ItemButtonClickListener implements View.OnClickListener {
    public final View containerView;
    public final FriendMessagesAdapter owner;
    public final Comparable item;

    public ItemButtonClickListener(View view, FriendMessagesAdapter owner, Comparable item) {
        this.containerView = view;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FriendMessagesAdapter.showDonationDialog(this.containerView, this.owner, this.item);
    }
}
