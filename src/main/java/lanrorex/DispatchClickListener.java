/*
 * Click handler for four actions, selected by msg and cast from the untyped kind field. msg 0
 * abandons the recovery codes step. msg 1 and 2 forward to static handlers on
 * InGameInviteFriendsFragment and ProfileFragment. Any other msg treats kind as a Function0, logs
 * a settings click and runs it.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import analytics.AnalyticsTracker;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import app.friends2.InGameInviteFriendsFragment;
import kotlin.jvm.functions.Function0;
import app.profile.ProfileFragment;
import kotlin.jvm.internal.Intrinsics;
import app.settings.GeneralSettingsFragment;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Despite its name this is the click target: a fragment for msg 0 to 2, and a Function0 for
     * every other msg.
     */
    public final Object kind;
    public final int msg;

    public DispatchClickListener(Object obj, int i) {
        this.msg = i;
        this.kind = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        Object obj = this.kind;
        switch (i) {
            case 0:
                RecoveryCodesFragment recoveryCodesFragment = (RecoveryCodesFragment) obj;
                int i2 = RecoveryCodesFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(recoveryCodesFragment, "this$0");
                ((WidthAdjustingMultilineButton) recoveryCodesFragment.findView(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) recoveryCodesFragment.findView(R.id.negative_button)).setEnabled(false);
                // The pending account protection change is cleared whether or not a MainActivity
                // is found below; only the pop depends on it.
                SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
                MainActivity resolveActivity = x_2.h(recoveryCodesFragment);
                if (resolveActivity != null) {
                    resolveActivity.popOrDismiss();
                    return;
                }
                return;
            case 1:
                // Only this case passes the clicked view on to its handler.
                InGameInviteFriendsFragment.onMyCodeInfoClick((InGameInviteFriendsFragment) obj, view);
                return;
            case 2:
                ProfileFragment.openMessages((ProfileFragment) obj);
                return;
            default:
                Function0 action = (Function0) obj;
                int i3 = GeneralSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(action, "$this_apply");
                // The event is logged before the action runs, so it is recorded even if the action
                // throws.
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Settings", "click");
                action.invoke();
                return;
        }
    }
}
