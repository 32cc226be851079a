/*
 * Routes a click to one of four handlers, chosen by the action code given at construction. The
 * stored target is cast to the type that code expects, so the code and the fragment must be paired
 * correctly or the cast throws ClassCastException. Code 0 closes a confirm dialog through its
 * optional callback. Code 1 forwards the click to the recovery-codes screen, code 2 opens profile
 * settings, and every other value goes to the account-switch handler.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import lanrorex.RecoveryCodesFragment;
import app.profile.ProfileFragment;
import app.settings.GeneralSettingsFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int action;

    public final Fragment target;

    public ActionClickListener2(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0, 1 and 2 are tested, so any other code is treated as the account-switch action
        // and needs a GeneralSettingsFragment target.
        switch (this.action) {
            case 0:
                BaseConfirmDialogFragment baseConfirmDialogFragment = (BaseConfirmDialogFragment) this.target;
                int flags = BaseConfirmDialogFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(baseConfirmDialogFragment, "this$0");
                ((WidthAdjustingMultilineButton) baseConfirmDialogFragment.findCachedView(R.id.cancelButton)).setEnabled(false);
                Function1 function1 = baseConfirmDialogFragment.onConfigured;
                // The callback is optional; when it is unset the dialog still closes.
                if (function1 != null) {
                    function1.invoke(baseConfirmDialogFragment);
                }
                baseConfirmDialogFragment.dismissWithAnimation();
                return;
            case 1:
                ((RecoveryCodesFragment) this.target).onInfoClicked(view);
                return;
            case 2:
                ProfileFragment.openSettings((ProfileFragment) this.target);
                return;
            default:
                GeneralSettingsFragment.onSwitchAccountClick((GeneralSettingsFragment) this.target);
                return;
        }
    }
}
