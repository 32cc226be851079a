/*
 * Click handler that opens the public profile of its item through
 * InvitesAdapter.openPublicProfile, given the owning adapter; it keeps no other state.
 */
package app.invite;

import android.view.View;

import app.ui.Comparable;

public final class ItemClickListener implements View.OnClickListener {
    public final Comparable item;
    public final InvitesAdapter owner;

    public ItemClickListener(InvitesAdapter invitesAdapter, Comparable comparable) {
        this.item = comparable;
        this.owner = invitesAdapter;
    }

    @Override
    public final void onClick(View view) {
        InvitesAdapter.openPublicProfile(this.owner, this.item);
    }
}
