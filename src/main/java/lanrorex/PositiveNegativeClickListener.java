/*
 * Click handler for two overlay screens. msg 0 backs out of a LanroRexPinFragment by disabling
 * both buttons, clearing the pending account protection change and popping the screen. Any other
 * msg submits the email of a DorbeVelEmailFragment through its static submitEmail. The host is
 * cast in onClick, so it must match its msg.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import app.dialogs2.BaseOverlayFragment;
import app.register.DorbeVelEmailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveNegativeClickListener implements View.OnClickListener {
    public final BaseOverlayFragment host;
    public final int msg;

    public PositiveNegativeClickListener(BaseOverlayFragment baseOverlayFragment, int i) {
        this.msg = i;
        this.host = baseOverlayFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        BaseOverlayFragment baseOverlayFragment = this.host;
        switch (i) {
            case 0:
                LanroRexPinFragment lanroRexPinFragment = (LanroRexPinFragment) baseOverlayFragment;
                int i2 = LanroRexPinFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(lanroRexPinFragment, "this$0");
                ((WidthAdjustingMultilineButton) lanroRexPinFragment.findViewByIdCached(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) lanroRexPinFragment.findViewByIdCached(R.id.negative_button)).setEnabled(false);
                // Cleared before the activity lookup, so the change is dropped even when x_2.h
                // yields null; the screen then stays with its buttons disabled.
                SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
                MainActivity resolveActivity = x_2.h(lanroRexPinFragment);
                if (resolveActivity != null) {
                    resolveActivity.popOrDismiss();
                    return;
                }
                return;
            default:
                DorbeVelEmailFragment.submitEmail((DorbeVelEmailFragment) baseOverlayFragment);
                return;
        }
    }
}
