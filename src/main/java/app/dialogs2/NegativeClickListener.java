/*
 * Cancel button of a ConfirmationDialogFragment. It disables the cancel button, reports
 * DialogButton.NEGATIVE to the optional callback, then dismisses with animation. It mirrors
 * PositiveClickListener, differing only in the button id and the value reported.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements View.OnClickListener {

    public final ConfirmationDialogFragment owner;

    public NegativeClickListener(ConfirmationDialogFragment confirmationDialogFragment) {
        this.owner = confirmationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultResult = ConfirmationDialogFragment.DEFAULT_RESULT;
        ConfirmationDialogFragment confirmationDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(confirmationDialogFragment, "this$0");
        ((WidthAdjustingMultilineButton) confirmationDialogFragment.findCachedView(R.id.cancelButton)).setEnabled(false);
        Function2 binaryFunction = confirmationDialogFragment.callback;
        if (binaryFunction != null) {
            // The fragment is passed as the first argument, so one callback can serve both buttons
            // and tell them apart by the DialogButton value.
            binaryFunction.invoke(confirmationDialogFragment, DialogButton.NEGATIVE);
        }
        confirmationDialogFragment.dismissWithAnimation();
    }
}
