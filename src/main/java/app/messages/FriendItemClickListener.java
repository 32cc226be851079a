/*
 * Forwards a tap on a friend row to the adapter's static openPublicProfile, passing the adapter
 * and the row item captured when the listener was built.
 */
package app.messages;

import android.view.View;

import app.ui.Comparable;

public final class FriendItemClickListener implements View.OnClickListener {
    public final FriendMessagesAdapter owner;
    public final Comparable item;

    public FriendItemClickListener(FriendMessagesAdapter owner, Comparable item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FriendMessagesAdapter.openPublicProfile(this.owner, this.item);
    }
}
