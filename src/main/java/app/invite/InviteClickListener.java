package app.invite;

import android.view.View;

import analytics.AnalyticsTracker;

import com.sellerex.id.SupercellId;

public final class InviteClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Logs the click, then loads the friends again; this view stays enabled.
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Invite to Play", "click");
        SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends().getFriends();
    }
}
