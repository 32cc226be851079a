package app.publicprofile;

import android.view.View;

import com.sellerex.id.SupercellId;

import app.bridge.Analytics;
import app.ui.Comparable;
import app.ui.FragmentRowAdapter;
import gb.m_2;

/**
 * Friend row action. It records a click, then hands the row to the fragment to mark a request as
 * sent.
 */
public final class FriendItemClickListener implements View.OnClickListener {
    public final FriendListAdapter adapter;
    public final Comparable item;

    public FriendItemClickListener(FriendListAdapter adapter, Comparable item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentRowAdapter rowAdapter = this.adapter;
        m_2.e(rowAdapter, "this$0");
        Comparable comparable = this.item;
        m_2.e(comparable, "$item");
        Analytics.trackEvent(SupercellId.INSTANCE, "Public Profile Friends", "click");
        // The adapter's fragment must be a PublicProfileFriendsFragment and the item a FriendRow,
        // or these casts throw ClassCastException.
        PublicProfileFriendsFragment.markRequestSent((PublicProfileFriendsFragment) rowAdapter.fragment, (FriendRow) comparable);
    }
}
