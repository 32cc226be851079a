/*
 * Click listener that passes its stored adapter and item to the static
 * FriendListAdapter.openProfile, ignoring the clicked view.
 */
package app.publicprofile;

import android.view.View;

import app.ui.Comparable;

public final class ItemClickListener implements View.OnClickListener {
    public final FriendListAdapter adapter;
    public final Comparable item;

    public ItemClickListener(FriendListAdapter adapter, Comparable item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FriendListAdapter.openProfile(this.adapter, this.item);
    }
}
