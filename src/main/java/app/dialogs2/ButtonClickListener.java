/*
 * Handles a button click for one of two fragments, chosen by kind. Kind 0 treats the owner as a
 * MaintenanceBodyFragment, and any other kind treats it as a CurrentEmailPinFragment. Both paths
 * end by asking the MainActivity from x_2.h to pop or dismiss, and skip that step when it is null.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import app.account.flow.CurrentEmailPinFragment;

public final class ButtonClickListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment owner;

    public ButtonClickListener(final int kind, final Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final MaintenanceBodyFragment fragment = (MaintenanceBodyFragment) this.owner;
                final MainActivity activity = x_2.h(fragment);
                if (activity != null) {
                    activity.popOrDismiss();
                }
                return;
            }
            default: {
                final CurrentEmailPinFragment fragment = (CurrentEmailPinFragment) this.owner;
                ((WidthAdjustingMultilineButton) fragment.findCachedView(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) fragment.findCachedView(R.id.negative_button)).setEnabled(false);
                // By this point both the positive and negative buttons are disabled, so further
                // taps on them are blocked while the pending email change is cleared on the global
                // INSTANCE and the screen leaves.
                SupercellId.INSTANCE.clearPendingEmailChange$supercellId_release();
                final MainActivity activity = x_2.h(fragment);
                if (activity != null) {
                    activity.popOrDismiss();
                }
                return;
            }
        }
    }
}
