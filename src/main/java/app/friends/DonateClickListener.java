package app.friends;

import android.view.View;

import analytics.AnalyticsTracker;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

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
                .getAnalytics(), "Donate " + adp.getIdSystem().getDisplayName(),
                "click");
        // The pass to donate is bought in the game: the system's season pass link goes to the
        // game, and the window closes so the game shows.
        MainActivity main = x_2.h(adp.getFragment());
        if (main != null) x_2.x(main, adp.getIdSystem().getSeasonPassDeepLink());
        id.dismiss();
    }
}
