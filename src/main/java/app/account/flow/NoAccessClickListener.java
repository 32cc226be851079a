/*
 * Handles the positive button of the contact-support dialog shown for having no access to the
 * current email. It logs one analytics event, disables the button and closes the dialog with its
 * dismiss animation.
 */
package app.account.flow;

import android.view.View;
import android.widget.Button;

import analytics.AnalyticsTracker;
import app.dialogs2.AnimatedDialogFragment;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;

import kotlin.jvm.internal.Intrinsics;

public final class NoAccessClickListener implements View.OnClickListener {
    public final ContactSupportDialog dialog;
    /**
     * This is the dialog's root view, and the positive button is looked up from it at click time.
     */
    public final View view;

    public NoAccessClickListener(View view, ContactSupportDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        int defaultIndex = ContactSupportDialog.DEFAULT_INDEX;
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        AnimatedDialogFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Change Email No Access to Current Email", "click");
        ((Button) view.findViewById(R.id.positive_button)).setEnabled(false);
        dialog.dismissWithAnimation();
    }
}
