/*
 * Click handler for two tab-hosted screens. msg 0 backs out of an EnterEmailPinFragment by
 * disabling its positive and negative buttons, clearing the pending account protection change and
 * popping the screen. Any other msg forwards to SubscriptionsFragment.onGeneralSwitchClicked. The
 * host is cast in onClick, so it must match its msg.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import app.dialogs2.TabFragment;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SubscriptionsFragment;

public final class ResetClickListener implements View.OnClickListener {
    public final TabFragment host;
    public final int msg;

    public ResetClickListener(TabFragment tabFragment, int i) {
        this.msg = i;
        this.host = tabFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        TabFragment tabFragment = this.host;
        switch (i) {
            case 0:
                EnterEmailPinFragment enterEmailPinFragment = (EnterEmailPinFragment) tabFragment;
                int i2 = EnterEmailPinFragment.initialIndex;
                Intrinsics.checkNotNullParameter(enterEmailPinFragment, "this$0");
                ((WidthAdjustingMultilineButton) enterEmailPinFragment.findCachedView(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) enterEmailPinFragment.findCachedView(R.id.negative_button)).setEnabled(false);
                // The pending change is cleared even if x_2.h then yields no MainActivity; in that
                // case the screen stays with both buttons disabled.
                SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
                MainActivity resolveActivity = x_2.h(enterEmailPinFragment);
                if (resolveActivity != null) {
                    resolveActivity.popOrDismiss();
                    return;
                }
                return;
            default:
                SubscriptionsFragment.onGeneralSwitchClicked((SubscriptionsFragment) tabFragment);
                return;
        }
    }
}
