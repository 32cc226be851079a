/*
 * Dispatches a button click to one of three screen handlers, picked by a fixed action code. Code 0
 * confirms an email change and code 1 opens the account protection setting. Any other code
 * disables the registration intro's two buttons and moves its flow forward a page.
 */
package app.account.flow;

import android.view.View;

import app.dialogs2.FlowFragment;
import app.dialogs2.TabFragment;
import app.register.DorbeVelRegisterIntroFragment;
import app.settings.GeneralSettingsFragment;
import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 expects a ChangeEmailConfirmFragment, 1 a GeneralSettingsFragment, and any other value
 * a DorbeVelRegisterIntroFragment. A mismatch throws ClassCastException when clicked.
 */
public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    /**
     * This is cast to the screen type only when clicked, so the pairing with action is checked at
     * runtime.
     */
    public final TabFragment fragment;

    public DispatchClickListener(TabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        TabFragment fragment = this.fragment;
        switch (action) {
            case 0:
                ((ChangeEmailConfirmFragment) fragment).onConfirmClicked();
                return;
            case 1:
                GeneralSettingsFragment.onAccountProtectionClick((GeneralSettingsFragment) fragment);
                return;
            default:
                {
                    DorbeVelRegisterIntroFragment screen = (DorbeVelRegisterIntroFragment) fragment;
                    int defaultIndex = DorbeVelRegisterIntroFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.okButton)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.cancelButton)).setEnabled(false);
                    // Unlike the default case of ActionClickListener, nothing pending is cleared
                    // here and the activity is not popped, because the intro moves forward in its
                    // flow. With no flow fragment the buttons stay disabled and nothing else
                    // happens.
                    FlowFragment flowFragment = screen.getFlowFragment();
                    if (flowFragment != null) {
                        flowFragment.nextPage();
                    }
                    return;
                }
        }
    }
}
