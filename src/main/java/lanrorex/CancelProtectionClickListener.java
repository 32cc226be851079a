/*
 * Handles the cancel button of a ChangeAccountProtectionDialog: it logs a click, disables the
 * cancel button found in the captured view, hands AccountProtectionAction.CANCEL to the dialog's
 * onActionSelected callback and dismisses the dialog.
 */
package lanrorex;

import android.view.View;

import analytics.AnalyticsTracker;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import functions.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;

public final class CancelProtectionClickListener implements View.OnClickListener {
    public final ChangeAccountProtectionDialog fragment;
    /**
     * Root view of the dialog's layout, searched for the cancel button; it is separate from the
     * clicked view passed to onClick.
     */
    public final View view;

    public CancelProtectionClickListener(View view, ChangeAccountProtectionDialog changeAccountProtectionDialog) {
        this.view = view;
        this.fragment = changeAccountProtectionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = ChangeAccountProtectionDialog.DEFAULT_ID;
        View view2 = this.view;
        // Both captured references are checked first, so a null throws before the event is logged
        // or anything is disabled.
        Intrinsics.checkNotNullParameter(view2, "$view");
        ChangeAccountProtectionDialog changeAccountProtectionDialog = this.fragment;
        Intrinsics.checkNotNullParameter(changeAccountProtectionDialog, "this$0");
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Change Account Protection Dialog", "click");
        ((WidthAdjustingMultilineButton) view2.findViewById(R.id.cancel_button)).setEnabled(false);
        // The callback is optional: when onActionSelected is null, the dialog is still dismissed
        // but no action is reported.
        BinaryFunction binaryFunction = changeAccountProtectionDialog.onActionSelected;
        if (binaryFunction != null) {
            binaryFunction.invoke(changeAccountProtectionDialog, AccountProtectionAction.CANCEL);
        }
        // Dismissal runs after the callback, so the callback receives the dialog before it is
        // dismissed.
        changeAccountProtectionDialog.dismiss();
    }
}
