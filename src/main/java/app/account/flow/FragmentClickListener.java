/*
 * Handles clicks for screens held as plain Fragments, picking the handler by a fixed action code.
 * Code 0 cancels a pending email change from the new-address PIN screen. Any code other than 0 or
 * 1, negatives included, cancels a pending registration from the email entry screen. Both cancel
 * paths disable their buttons, clear state on SupercellId, then pop or dismiss through
 * MainActivity when one is found. Code 1 opens the add-friends flow of the invite screen.
 */
package app.account.flow;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.x_2;

import app.invite.InviteToPlayFragment;
import app.register2.RegisterEnterEmailFragment;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    /**
     * The field is typed as Fragment, which lets screens from unrelated hierarchies share this
     * listener. The matching subtype is cast per action.
     */
    public final Fragment fragment;

    public FragmentClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    FutureEmailPinFragment screen = (FutureEmailPinFragment) fragment;
                    int defaultIndex = FutureEmailPinFragment.DEFAULT_INDEX;
                    // Both buttons are disabled before the clear, so repeated taps cannot run the
                    // clear-and-pop sequence twice.
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.positive_button)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.negative_button)).setEnabled(false);
                    SupercellId.INSTANCE.clearPendingEmailChange$supercellId_release();
                    MainActivity activity = x_2.h(screen);
                    if (activity != null) {
                        activity.popOrDismiss();
                    }
                    return;
                }
            case 1:
                InviteToPlayFragment.openAddFriends((InviteToPlayFragment) fragment);
                return;
            default:
                {
                    RegisterEnterEmailFragment screen = (RegisterEnterEmailFragment) fragment;
                    int defaultMode = RegisterEnterEmailFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.okButton)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.cancelButton)).setEnabled(false);
                    // This clears the pending registration, not the email change, even though the
                    // buttons are disabled the same way as in case 0.
                    SupercellId.INSTANCE.clearPendingRegistration$supercellId_release();
                    MainActivity activity = x_2.h(screen);
                    // Without an activity the state is still cleared, but the screen stays shown.
                    if (activity != null) {
                        activity.popOrDismiss();
                    }
                    return;
                }
        }
    }
}
