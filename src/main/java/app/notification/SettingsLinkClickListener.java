/*
 * Each kind logs its own analytics event before it acts. Kind 0 then asks the notification's
 * center to dismiss it. Kind 1 gets a MainActivity from x_2.h for the fragment and, when that is
 * non-null, passes it with a fixed URL string to x_2.x. The remaining kind hands off to a static
 * confirm handler.
 */
package app.notification;

import android.view.View;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import analytics.AnalyticsTracker;
import androidx.recyclerview.widget.x_2;
import app.settings.GeneralSettingsFragment;
import dorbevel.DorbeVelLoginConfirmFragment;

/**
 * Three click targets share this class, picked by kind. Kind 0 dismisses a friend request
 * notification, 1 is the general settings link, and any other kind confirms a
 * DorbeVelLoginConfirmFragment. target must match the kind.
 */
public final class SettingsLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsLinkClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    DialogNotification notification = (FriendRequestReceivedDialog) target;
                    // Unlike FriendRequestClickListener, this path neither disables the response
                    // buttons nor marks the request as seen.
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Friend Request Received Notification", "click");
                    notification.getDialog().dismiss(notification);
                    return;
                }
            case 1:
                {
                    GeneralSettingsFragment fragment = (GeneralSettingsFragment) target;
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Settings", "click");
                    MainActivity activity = x_2.h(fragment);
                    // When x_2.h returns null, the click is still logged, but x_2.x is not called.
                    if (activity != null) {
                        x_2.x(activity, "https://youtu.be/VymLtGx_itc");
                    }
                    return;
                }
            default:
                DorbeVelLoginConfirmFragment.onConfirmClicked((DorbeVelLoginConfirmFragment) target);
                return;
        }
    }
}
