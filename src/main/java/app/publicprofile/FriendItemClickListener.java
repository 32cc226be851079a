/*
 * On a friend row click, records an analytics event and then calls
 * PublicProfileFriendsFragment.markRequestSent with the adapter's fragment and the clicked item.
 */
package app.publicprofile;

import android.view.View;

import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;
import app.ui.Comparable;
import app.ui.FragmentRowAdapter;
import kotlin.jvm.internal.Intrinsics;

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
        // checkNotNullParameter throws if the captured adapter or item is null, before any event
        // is tracked.
        Intrinsics.checkNotNullParameter(rowAdapter, "this$0");
        Comparable comparable = this.item;
        Intrinsics.checkNotNullParameter(comparable, "$item");
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Public Profile Friends", "click");
        // Both casts assume the fragment is a PublicProfileFriendsFragment and the item a
        // FriendRow; anything else throws ClassCastException.
        PublicProfileFriendsFragment.markRequestSent((PublicProfileFriendsFragment) rowAdapter.getFragment(), (FriendRow) comparable);
    }
}
