/*
 * Handles the OK button of a ConfirmDialogFragment. It disables the button, runs the fragment's
 * confirmListener if one is set, logs out through the global INSTANCE singleton, closes the dialog
 * with animation, and finally dismisses the singleton.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.functions.Function1;

public final class LogoutClickListener implements View.OnClickListener
{
    public final ConfirmDialogFragment owner;

    public LogoutClickListener(final ConfirmDialogFragment confirmDialogFragment) {
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        final ConfirmDialogFragment owner = this.owner;
        ((WidthAdjustingMultilineButton) owner.findCachedView(R.id.okButton)).setEnabled(false);
        // The callback is invoked before logout is called, and it receives the dialog itself.
        final Function1 confirmListener = owner.confirmListener;
        if (confirmListener != null) {
            confirmListener.invoke(owner);
        }
        final SupercellId supercellId = SupercellId.INSTANCE;
        supercellId.logout();
        owner.dismissWithAnimation();
        supercellId.dismiss();
    }
}
