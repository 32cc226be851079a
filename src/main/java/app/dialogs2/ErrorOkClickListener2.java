/*
 * OK button of an error dialog. It disables the button and then dismisses the dialog with
 * animation; unlike the confirm dialogs, no callback is invoked.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorOkClickListener2 implements View.OnClickListener {

    public final ErrorDialogFragment2 owner;

    public ErrorOkClickListener2(ErrorDialogFragment2 errorDialogFragment2) {
        this.owner = errorDialogFragment2;
    }

    @Override
    public final void onClick(View view) {
        int unusedFlag = ErrorDialogFragment2.UNUSED_FLAG;
        ErrorDialogFragment2 errorDialogFragment2 = this.owner;
        Intrinsics.checkNotNullParameter(errorDialogFragment2, "this$0");
        ((WidthAdjustingMultilineButton) errorDialogFragment2.findCachedView(R.id.errorOkButton)).setEnabled(false);
        errorDialogFragment2.dismissWithAnimation();
    }
}
