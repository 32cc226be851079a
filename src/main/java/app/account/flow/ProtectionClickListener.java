/*
 * Handles clicks on overlay screens by action code. Code 0 submits the PIN entered for the current
 * email. Any other code cancels a pending account protection deactivation from its intro screen.
 * The cancel path disables both buttons, clears the pending deactivation on SupercellId, then pops
 * or dismisses through MainActivity when one is found.
 */
package app.account.flow;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import app.dialogs2.BaseOverlayFragment;
import app.deactivate.IntroFragment;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

public final class ProtectionClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    /**
     * This is cast per action at click time: to CurrentEmailPinFragment for 0 and to IntroFragment
     * for any other value.
     */
    public final BaseOverlayFragment fragment;

    public ProtectionClickListener(BaseOverlayFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        BaseOverlayFragment fragment = this.fragment;
        switch (action) {
            case 0:
                CurrentEmailPinFragment.submitCurrentEmailPin((CurrentEmailPinFragment) fragment);
                return;
            default:
                {
                    IntroFragment screen = (IntroFragment) fragment;
                    int defaultValue = IntroFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.positive_button)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.negative_button)).setEnabled(false);
                    // The deactivation is cleared before navigating, so the pending deactivation
                    // is dropped even when no activity is available to pop.
                    SupercellId.INSTANCE.clearPendingAccountProtectionDeactivate$supercellId_release();
                    MainActivity activity = x_2.h(screen);
                    if (activity != null) {
                        activity.popOrDismiss();
                    }
                    return;
                }
        }
    }
}
