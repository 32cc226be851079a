/*
 * OK button of ConfirmDialogFragment2. It disables the okButton view, passes the dialog to
 * onConfigured2 when that callback is set, then dismisses it with animation.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements View.OnClickListener {

    public final ConfirmDialogFragment2 owner;

    public OkClickListener(ConfirmDialogFragment2 confirmDialogFragment2) {
        this.owner = confirmDialogFragment2;
    }

    @Override
    public final void onClick(View view) {
        int flags = ConfirmDialogFragment2.defaultFlags2;
        ConfirmDialogFragment2 confirmDialogFragment2 = this.owner;
        Intrinsics.checkNotNullParameter(confirmDialogFragment2, "this$0");
        ((WidthAdjustingMultilineButton) confirmDialogFragment2.findCachedView(R.id.okButton)).setEnabled(false);
        // When the callback is null, the dialog still closes, with no result reported.
        Function1 function1 = confirmDialogFragment2.onConfigured2;
        if (function1 != null) {
            function1.invoke(confirmDialogFragment2);
        }
        confirmDialogFragment2.dismissWithAnimation();
    }
}
