/*
 * Logs a friend requests click to the shared analytics service, then calls getFriends on the
 * shared friends service and discards what it returns.
 */
package app.friends2;

import android.view.View;

import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;

public final class FriendRequestsInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AnalyticsTracker.track(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "In-Game - Friend Requests", "click");
        SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends().getFriends();
    }
}
