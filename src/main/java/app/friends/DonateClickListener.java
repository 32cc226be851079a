package app.friends;

import android.view.View;

import analytics.AnalyticsTracker;

import com.sellerex.id.SupercellId;

import kotlin.jvm.internal.Intrinsics;

public final class DonateClickListener implements View.OnClickListener {

    public final FriendsAdapter adapter;

    public DonateClickListener(FriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        FriendsAdapter adp = this.adapter;
        Intrinsics.checkNotNullParameter(adp, "this$0");
        SupercellId id = SupercellId.INSTANCE;
        AnalyticsTracker.trackEvent(id
                .getSharedServices$supercellId_release()
                .getAnalytics(), "Donate " + adp.idSystem.getDisplayName(),
                "click");
        id.getSharedServices$supercellId_release().getDonations().start();
        id.getSharedServices$supercellId_release().getOverlay().dismiss();
    }
}
