/*
 * Click handler for three overlay screens, all held as a BaseOverlayFragment and cast according to
 * msg. msg 0 submits the PIN of a LanroRexPinFragment. msg 1 cancels a LoginConfirmFragment by
 * disabling its two buttons, clearing the pending login and popping the screen. Any other msg
 * plays a button sound for a DorbeVelEmailFragment and shows the generic error dialog. The host
 * must be of the type its msg expects, or the cast fails when the click arrives.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import app.dialogs2.BaseOverlayFragment;
import login2.LoginConfirmFragment;
import app.register.DorbeVelEmailFragment;
import kotlin.jvm.internal.Intrinsics;
import sound.SoundEffect;

public final class ClickActionListener implements View.OnClickListener {
    public final BaseOverlayFragment host;
    public final int msg;

    public ClickActionListener(BaseOverlayFragment baseOverlayFragment, int i) {
        this.msg = i;
        this.host = baseOverlayFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        BaseOverlayFragment baseOverlayFragment = this.host;
        // Every value other than 0 and 1 reaches default.
        switch (i) {
            case 0:
                LanroRexPinFragment.submitPin((LanroRexPinFragment) baseOverlayFragment);
                return;
            case 1:
                LoginConfirmFragment loginConfirmFragment = (LoginConfirmFragment) baseOverlayFragment;
                int i2 = LoginConfirmFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(loginConfirmFragment, "this$0");
                ((WidthAdjustingMultilineButton) loginConfirmFragment.findChildView(R.id.okButton)).setEnabled(false);
                ((WidthAdjustingMultilineButton) loginConfirmFragment.findChildView(R.id.cancelButton)).setEnabled(false);
                // The pending login is cleared even when x_2.h then yields no MainActivity; in
                // that case the screen is not popped and both buttons stay disabled.
                SupercellId.INSTANCE.clearPendingLogin$supercellId_release();
                MainActivity resolveActivity = x_2.h(loginConfirmFragment);
                if (resolveActivity != null) {
                    resolveActivity.popOrDismiss();
                    return;
                }
                return;
            default:
                DorbeVelEmailFragment dorbeVelEmailFragment = (DorbeVelEmailFragment) baseOverlayFragment;
                int i3 = DorbeVelEmailFragment.STATE_DEFAULT;
                Intrinsics.checkNotNullParameter(dorbeVelEmailFragment, "this$0");
                // The sound plays before the activity lookup, so it is heard even when no error
                // dialog can be shown.
                SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().playSound(SoundEffect.BUTTON_01);
                MainActivity resolveActivity2 = x_2.h(dorbeVelEmailFragment);
                if (resolveActivity2 != null) {
                    // The static helper takes the activity as its argument; when x_2.h yields
                    // null, nothing is shown.
                    MainActivity.showGenericErrorDialog(resolveActivity2);
                    return;
                }
                return;
        }
    }
}
