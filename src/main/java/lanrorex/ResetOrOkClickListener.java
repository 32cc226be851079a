/*
 * Click handler with two constructors that each fix msg. The first handles the reset button of a
 * ChangeAccountProtectionDialog: it reports AccountProtectionAction.RESET through onActionSelected
 * and dismisses the dialog. The second handles declining a ConfirmDialog: it disables the dialog's
 * buttons, calls onDecline and fades the view out. target is typed as
 * View.OnCreateContextMenuListener, a type both dialogs can be assigned to, and is cast back in
 * onClick.
 */
package lanrorex;

import android.view.View;

import analytics.AnalyticsTracker;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import dialog.ConfirmDialog;
import functions.BinaryFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResetOrOkClickListener implements View.OnClickListener {
    public final int msg;
    /**
     * Root view captured at construction: it is searched for the reset button in case 0 and passed
     * to fadeOutAndDismiss in the default case.
     */
    public final View view;
    public final View.OnCreateContextMenuListener target;

    public ResetOrOkClickListener(View view, ChangeAccountProtectionDialog changeAccountProtectionDialog) {
        this.msg = 0;
        this.view = view;
        this.target = changeAccountProtectionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        View view2 = this.view;
        View.OnCreateContextMenuListener obj = this.target;
        switch (i) {
            case 0:
                ChangeAccountProtectionDialog changeAccountProtectionDialog = (ChangeAccountProtectionDialog) obj;
                int i2 = ChangeAccountProtectionDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(changeAccountProtectionDialog, "this$0");
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Change Account Protection Dialog", "click");
                ((WidthAdjustingMultilineButton) view2.findViewById(R.id.reset_button)).setEnabled(false);
                BinaryFunction binaryFunction = changeAccountProtectionDialog.onActionSelected;
                if (binaryFunction != null) {
                    binaryFunction.invoke(changeAccountProtectionDialog, AccountProtectionAction.RESET);
                }
                changeAccountProtectionDialog.dismiss();
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                int i3 = ConfirmDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                ((WidthAdjustingMultilineButton) confirmDialog.findViewById(R.id.okButton)).setEnabled(false);
                ((WidthAdjustingMultilineButton) confirmDialog.findViewById(R.id.cancelButton)).setEnabled(false);
                // onDecline is optional; without it the dialog is still faded out and dismissed.
                Function1 unaryFunction = confirmDialog.onDecline;
                if (unaryFunction != null) {
                    unaryFunction.invoke(confirmDialog);
                }
                Intrinsics.checkNotNullExpressionValue(view2, "view");
                confirmDialog.fadeOutAndDismiss(view2);
                return;
        }
    }

    /**
     * msg 1 sends clicks to the default case, the decline path.
     */
    public ResetOrOkClickListener(ConfirmDialog confirmDialog, View view) {
        this.msg = 1;
        this.target = confirmDialog;
        this.view = view;
    }
}
