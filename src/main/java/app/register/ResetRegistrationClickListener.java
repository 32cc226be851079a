/*
 * Cancel handler on the PIN screen that matches ClearRegistrationClickListener. It disables the OK
 * and cancel buttons, clears the pending registration, and pops or dismisses the screen when a
 * MainActivity is found.
 */
package app.register;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

public final class ResetRegistrationClickListener implements View.OnClickListener {
    public final DorbeVelPinFragment fragment;

    public ResetRegistrationClickListener(DorbeVelPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ((WidthAdjustingMultilineButton) this.fragment.findViewCached(R.id.okButton)).setEnabled(false);
        ((WidthAdjustingMultilineButton) this.fragment.findViewCached(R.id.cancelButton)).setEnabled(false);
        // Clearing happens before the activity check, so the registration is dropped even if the
        // screen cannot be left.
        SupercellId.INSTANCE.clearPendingRegistration$supercellId_release();
        MainActivity mainActivity = x_2.h(this.fragment);
        if (mainActivity != null) {
            mainActivity.popOrDismiss();
        }
    }
}
