/*
 * Click handler for a single invite row: it disables the clicked view so it takes no more taps,
 * logs the invite click event, and invites just this row's item by passing a one-element list to
 * the adapter's InviteToPlayFragment.
 */
package app.invite;

import android.view.View;

import analytics.AnalyticsTracker;
import app.ui.Comparable;

import kotlin.collections.CollectionsKt;
import com.sellerex.id.SupercellId;

public final class InviteItemClickListener implements View.OnClickListener {
    public final InvitesAdapter adapter;
    public final Comparable item;

    public InviteItemClickListener(InvitesAdapter invitesAdapter, Comparable comparable) {
        this.adapter = invitesAdapter;
        this.item = comparable;
    }

    @Override
    public final void onClick(View view) {
        InvitesAdapter invitesAdapter = this.adapter;
        Comparable comparable = this.item;
        view.setEnabled(false);
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Invite to Play", "click");
        InviteToPlayFragment.inviteSelected((InviteToPlayFragment) invitesAdapter.getFragment(), CollectionsKt.listOf(comparable));
    }
}
