/*
 * Dispatches a click on kind. Kind 0 navigates an AuthenticationFragment to authentication, kind 1
 * accepts a DonationReceivedDialog, and any other value cancels registration from a
 * RegisterIntroFragment. The stored target must be of the type its kind expects, or the cast fails
 * at click time.
 */
package app.authentication;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import app.notification.DonationReceivedDialog;

import app.register2.RegisterIntroFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public RegistrationClickListener(View.OnCreateContextMenuListener f, int kind) {
        this.kind = kind;
        this.target = f;
    }

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0:
                AuthenticationFragment.navigateToAuthentication((AuthenticationFragment) target);
                break;
            case 1:
                DonationReceivedDialog.onAccept((DonationReceivedDialog) target);
                break;
            default:
                RegisterIntroFragment this$0 = (RegisterIntroFragment) target;
                int i = RegisterIntroFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WidthAdjustingMultilineButton buttonOk = (WidthAdjustingMultilineButton) this$0.findCachedView(R.id.okButton);
                buttonOk.setEnabled(false);
                WidthAdjustingMultilineButton buttonCancel = (WidthAdjustingMultilineButton) this$0.findCachedView(R.id.cancelButton);
                buttonCancel.setEnabled(false);

                // The pending registration is cleared whether or not an activity is found, so
                // cancelling holds even when the screen cannot be popped. The buttons were
                // disabled first, so a second tap cannot repeat this.
                SupercellId.INSTANCE.clearPendingRegistration$supercellId_release();
                MainActivity activity = x_2.h(this$0);
                if (activity != null) {
                    activity.popOrDismiss();
                }
        }
    }
}
