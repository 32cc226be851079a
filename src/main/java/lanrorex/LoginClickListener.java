/*
 * Click handler for two PIN screens held as a BaseOverlayFragment. msg 0 submits the PIN of an
 * EnterEmailPinFragment. Any other msg cancels a DorbeVelPinFragment by disabling its OK and
 * cancel buttons, clearing the pending login and popping the screen.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import app.dialogs2.BaseOverlayFragment;
import kotlin.jvm.internal.Intrinsics;
import dorbevel.DorbeVelPinFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final BaseOverlayFragment host;
    public final int msg;

    public LoginClickListener(BaseOverlayFragment baseOverlayFragment, int i) {
        this.msg = i;
        this.host = baseOverlayFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        BaseOverlayFragment baseOverlayFragment = this.host;
        switch (i) {
            case 0:
                ((EnterEmailPinFragment) baseOverlayFragment).submitPin();
                return;
            default:
                DorbeVelPinFragment dorbeVelPinFragment = (DorbeVelPinFragment) baseOverlayFragment;
                int i2 = DorbeVelPinFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dorbeVelPinFragment, "this$0");
                ((WidthAdjustingMultilineButton) dorbeVelPinFragment.getCachedView(R.id.okButton)).setEnabled(false);
                ((WidthAdjustingMultilineButton) dorbeVelPinFragment.getCachedView(R.id.cancelButton)).setEnabled(false);
                // The pending login is dropped before the pop, and even when x_2.h yields no
                // MainActivity; the screen then stays shown with both buttons disabled.
                SupercellId.INSTANCE.clearPendingLogin$supercellId_release();
                MainActivity resolveActivity = x_2.h(dorbeVelPinFragment);
                if (resolveActivity != null) {
                    resolveActivity.popOrDismiss();
                    return;
                }
                return;
        }
    }
}
