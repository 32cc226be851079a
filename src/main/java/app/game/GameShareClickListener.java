/*
 * Click handler for a game entry. When the delegate's fragment yields a MainActivity, it hands the
 * system's app store link to the activity helper. It then records a click event named "Game " plus
 * the system's display name.
 */
package app.game;

import android.view.View;

import analytics.AnalyticsTracker;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

public final class GameShareClickListener implements View.OnClickListener {
    public final GameAccountDelegate delegate;

    public GameShareClickListener(GameAccountDelegate gameAccountDelegate) {
        this.delegate = gameAccountDelegate;
    }

    @Override
    public final void onClick(View view) {
        GameAccountDelegate gameAccountDelegate = this.delegate;
        MainActivity mainActivity = x_2.h(gameAccountDelegate.getFragment());
        if (mainActivity != null) {
            x_2.x(mainActivity, gameAccountDelegate.model.getSystem().getAppStoreLink());
        }
        // The event is tracked outside the activity check, so the click is counted even when no
        // link was passed.
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Game " + gameAccountDelegate.model.getSystem().getDisplayName(), "click");
    }
}
