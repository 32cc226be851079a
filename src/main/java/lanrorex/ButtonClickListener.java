/*
 * Click handler whose int msg picks one of two actions, and whose untyped target is cast in
 * onClick to the type that action expects. With msg 0 the target must be an
 * EnableProtectionCompleteFragment: its positive button is disabled and the screen is popped. Any
 * other msg treats the target as a FriendMessagesAdapter, logs a click and starts shop and friends
 * requests through the shared services. A target of the wrong type for its msg throws
 * ClassCastException only when the click arrives.
 */
package lanrorex;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.x_2;

import analytics.AnalyticsTracker;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import app.messages.FriendMessagesAdapter;
import app.messages.MessagesFriendsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int msg;
    public final Object target;

    public ButtonClickListener(Object obj, int i) {
        this.msg = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        Object obj = this.target;
        // Only 0 has its own case; every other msg, negative values included, falls to default.
        switch (i) {
            case 0:
                EnableProtectionCompleteFragment enableProtectionCompleteFragment = (EnableProtectionCompleteFragment) obj;
                int i2 = EnableProtectionCompleteFragment.PAGE_ID;
                Intrinsics.checkNotNullParameter(enableProtectionCompleteFragment, "this$0");
                MainActivity resolveActivity = x_2.h(enableProtectionCompleteFragment);
                // When x_2.h yields null, the button stays enabled and nothing else happens.
                if (resolveActivity != null) {
                    ((Button) resolveActivity.findViewCached(R.id.positive_button)).setEnabled(false);
                    MainActivity resolveActivity2 = x_2.h(enableProtectionCompleteFragment);
                    if (resolveActivity2 != null) {
                        resolveActivity2.popOrDismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                FriendMessagesAdapter friendMessagesAdapter = (FriendMessagesAdapter) obj;
                Intrinsics.checkNotNullParameter(friendMessagesAdapter, "this$0");
                // The event is logged on every click, before either request starts.
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Messages - Friends", "click");
                MessagesFriendsFragment fragment = (MessagesFriendsFragment) friendMessagesAdapter.fragment;
                int i3 = MessagesFriendsFragment.defaultFlag;
                // getClass() throws NullPointerException when the adapter's fragment is null, so
                // neither request runs in that case.
                fragment.getClass();
                SupercellId.INSTANCE.getSharedServices$supercellId_release().getShop().refreshItemsIfStale();
                SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends().getFriends();
                return;
        }
    }
}
