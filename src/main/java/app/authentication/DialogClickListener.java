/*
 * Handles clicks for four screens, chosen by kind. Kind 0 closes an AuthenticationFragment, and
 * kind 1 cancels a pending account protection change. Kind 2 dismisses a DonationReceivedDialog
 * after logging an analytics event, and any other value advances the registration flow from a
 * RegisterIntroFragment. Closing goes through the MainActivity returned by x_2.h and is skipped
 * when that is null. Kind must match the target type or the cast fails on click.
 */
package app.authentication;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import analytics.AnalyticsTracker;

import app.dialogs2.FlowFragment;

import app.notification.DonationReceivedDialog;

import app.register2.RegisterIntroFragment;

import lanrorex.AccountProtectionResetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener(View.OnCreateContextMenuListener f, int kind) {
        this.kind = kind;
        this.target = f;
    }

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0:
                AuthenticationFragment this$0 = (AuthenticationFragment) target;
                int i = AuthenticationFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainActivity activity = x_2.h(this$0);
                // A null activity means nothing is popped, so the click then has no visible
                // effect.
                if (activity != null) {
                    activity.popOrDismiss();
                }
                return;
            case 1:
                AccountProtectionResetFragment this$02 = (AccountProtectionResetFragment) target;
                int id = AccountProtectionResetFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                WidthAdjustingMultilineButton button = (WidthAdjustingMultilineButton) this$02.findView(R.id.positive_button);
                // Both buttons are disabled before anything else, and disabled views receive no
                // clicks, so a second tap cannot run this branch again while the screen closes.
                button.setEnabled(false);
                WidthAdjustingMultilineButton button2 = (WidthAdjustingMultilineButton) this$02.findView(R.id.negative_button);
                button2.setEnabled(false);
                
                // The pending modification is cleared even when the activity is null, so
                // cancelling takes effect without the screen being popped.
                SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
                MainActivity activity2 = x_2.h(this$02);
                if (activity2 != null) {
                    activity2.popOrDismiss();
                }
                break;
            case 2:
                DonationReceivedDialog this$03 = (DonationReceivedDialog) target;
                int NONE = DonationReceivedDialog.NONE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The event goes to the analytics object from shared services rather than to
                // SupercellId.INSTANCE, and it is recorded before the dialog starts fading out.
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Donation Received Popup", "click");
                this$03.fadeOutAndDismiss();
                break;
            default:
                RegisterIntroFragment this$04 = (RegisterIntroFragment) target;
                int i2 = RegisterIntroFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Disabling okButton and cancelButton first means neither can start a second
                // transition once this one runs. RegistrationClickListener's default branch
                // disables the same pair before cancelling instead.
                WidthAdjustingMultilineButton buttonOk = (WidthAdjustingMultilineButton) this$04.findCachedView(R.id.okButton);
                buttonOk.setEnabled(false);
                WidthAdjustingMultilineButton buttonCancel = (WidthAdjustingMultilineButton) this$04.findCachedView(R.id.cancelButton);
                buttonCancel.setEnabled(false);
                
                // The flow advances only when getParentFragmentType2 returns a fragment; the buttons stay
                // disabled either way.
                FlowFragment flowFragment = this$04.getParentFragmentType2();
                if (flowFragment != null) {
                    flowFragment.nextPage();
                }
        }
    }
}
