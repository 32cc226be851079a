/*
 * Handles the OK button of an ErrorDialogFragment: disables that button, then closes the dialog
 * with its animation.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

public final class ErrorOkClickListener implements View.OnClickListener
{
    public final ErrorDialogFragment owner;

    public ErrorOkClickListener(final ErrorDialogFragment errorDialogFragment) {
        this.owner = errorDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        final ErrorDialogFragment owner = this.owner;
        ((WidthAdjustingMultilineButton) owner.requireView().findViewById(R.id.errorOkButton)).setEnabled(false);
        // The button is disabled first, so it cannot be tapped again while the dialog animates
        // out.
        owner.dismissWithAnimation();
    }
}
