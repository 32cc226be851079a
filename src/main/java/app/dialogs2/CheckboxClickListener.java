/*
 * Routes a click by kind. Kind 0 runs a BaseConfirmDialogFragment's onConfigured callback, if one
 * is set, with the fragment as argument and then closes it. Kind 1 hands off to
 * DeactivateConfirmFragment.onConfirmClicked. Any other kind toggles the codesSavedCheckBox of a
 * RecoveryCodesFragment.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.R;
import com.sellerex.id.view.Checkbox;

import app.deactivate.DeactivateConfirmFragment;
import lanrorex.RecoveryCodesFragment;
import kotlin.jvm.functions.Function1;

public final class CheckboxClickListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment owner;

    public CheckboxClickListener(final int kind, final Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final BaseConfirmDialogFragment fragment = (BaseConfirmDialogFragment) this.owner;
                final Function1 confirmListener = fragment.onConfigured;
                if (confirmListener != null) {
                    confirmListener.invoke(fragment);
                }
                // Dismissal runs even when no callback is set. It comes after the callback, so the
                // callback sees the fragment before it closes.
                fragment.dismissWithAnimation();
                return;
            }
            case 1:
                DeactivateConfirmFragment.onConfirmClicked((DeactivateConfirmFragment) this.owner);
                return;
            default: {
                final RecoveryCodesFragment fragment = (RecoveryCodesFragment) this.owner;
                ((Checkbox) fragment.findView(R.id.codesSavedCheckBox)).toggle();
                return;
            }
        }
    }
}
