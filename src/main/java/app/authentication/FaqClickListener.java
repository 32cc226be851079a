/*
 * Opens the FAQ screen from an AuthNavigationFragment by pushing a FaqFragment back-stack entry
 * onto the MainActivity from x_2.h, then records an "Authentication" click event.
 */
package app.authentication;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import faq.FaqFragment;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class FaqClickListener implements View.OnClickListener {
    public final AuthNavigationFragment fragment;

    public FaqClickListener(AuthNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p1) {
        AuthNavigationFragment this$0 = fragment;
        int defaultIndex = AuthNavigationFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainActivity activity = x_2.h(this$0);
        if (activity != null) {
            activity.navigate(new FaqFragment.BackStackEntry(false), null);
        }
        // The event is tracked even when no activity was found and no navigation happened.
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Authentication", "click");
    }
}
