/*
 * Handles the negative button of the change-email dialog. It logs an analytics event and disables
 * that button. It then reports the negative choice with the current email to the dialog's
 * callback, and dismisses the dialog with its animation.
 */
package app.account.flow;

import android.view.View;

import analytics.AnalyticsTracker;
import app.dialogs2.DialogButton;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeEmailClickListener implements View.OnClickListener {
    public final View view;
    public final ChangeEmailDialogFragment screen;
    public final String currentEmail;

    public NegativeEmailClickListener(View view, ChangeEmailDialogFragment screen, String currentEmail) {
        this.view = view;
        this.screen = screen;
        this.currentEmail = currentEmail;
    }

    @Override
    public final void onClick(View it) {
        int defaultFlags = ChangeEmailDialogFragment.defaultFlags;
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        ChangeEmailDialogFragment screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        String email = this.currentEmail;
        Intrinsics.checkNotNullParameter(email, "$currentEmail");
        // This uses the same event label as the positive button's listener, so the two clicks send
        // identical names.
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Change Email Progress Step 1", "click");
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.negative_button)).setEnabled(false);
        // The callback is optional, and when it is null the dialog is still dismissed. Its fourth
        // argument is always passed as null.
        Function4 callback = screen.confirmCallback;
        if (callback != null) {
            callback.invoke(screen, DialogButton.NEGATIVE, email, null);
        }
        screen.dismissWithAnimation();
    }
}
