/*
 * Handles a button click on one of several screens, choosing the handler by the action code fixed
 * at construction. Codes 0 and the default case follow the same steps: they disable the screen's
 * two buttons, clear a pending flow on the SupercellId singleton, then pop or dismiss through
 * MainActivity. Code 1 hands off to the settings screen's contact handler, and code 2 advances the
 * enclosing tutorial. The listener keeps no state beyond its two final fields.
 */
package app.account.flow;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.x_2;

import app.dialogs2.TabFragment;
import app.register.DorbeVelRegisterIntroFragment;
import app.settings.GeneralSettingsFragment;
import tutorial.TutorialBaseFragment;
import tutorial.TutorialMainFragment;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a click by action: 0 expects a ChangeEmailConfirmFragment, 1 a GeneralSettingsFragment, 2
 * a TutorialBaseFragment, and any other value a DorbeVelRegisterIntroFragment. The fragment
 * must match the action, or the cast throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    /**
     * This is the screen the click acts on. It is cast to a concrete type only inside onClick, so
     * a wrong pairing with action shows up only when the button is tapped.
     */
    public final TabFragment fragment;

    public ActionClickListener(TabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        TabFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    ChangeEmailConfirmFragment screen = (ChangeEmailConfirmFragment) fragment;
                    int defaultIndex = ChangeEmailConfirmFragment.DEFAULT_INDEX;
                    // A null fragment gets through the cast above, since null casts to any type.
                    // It is rejected here before any view is touched.
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.positive_button)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.negative_button)).setEnabled(false);
                    // Both buttons are disabled before the pending email change is cleared. This
                    // stops repeated taps during the screen's exit from starting the clear-and-pop
                    // sequence again.
                    SupercellId.INSTANCE.clearPendingEmailChange$supercellId_release();
                    MainActivity activity = x_2.h(screen);
                    // When no MainActivity is found, the pending change is still cleared and only
                    // the navigation step is skipped.
                    if (activity != null) {
                        activity.popOrDismiss();
                    }
                    return;
                }
            case 1:
                GeneralSettingsFragment.onChangeContactClick((GeneralSettingsFragment) fragment);
                return;
            case 2:
                {
                    Fragment page = (TutorialBaseFragment) fragment;
                    int defaultIndex = TutorialBaseFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(page, "this$0");
                    Fragment parent = page.getParentFragment();
                    TutorialMainFragment mainFragment;
                    // A page that is not directly inside a TutorialMainFragment, or has no parent
                    // at all, does nothing on click.
                    if (parent instanceof TutorialMainFragment) {
                        mainFragment = (TutorialMainFragment) parent;
                    } else {
                        mainFragment = null;
                    }
                    if (mainFragment != null) {
                        mainFragment.goToNextPage();
                    }
                    return;
                }
            default:
                {
                    DorbeVelRegisterIntroFragment screen = (DorbeVelRegisterIntroFragment) fragment;
                    int defaultIndex = DorbeVelRegisterIntroFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.okButton)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) screen.findCachedView(R.id.cancelButton)).setEnabled(false);
                    // This is the same sequence as action 0, but it clears the pending
                    // registration instead of the pending email change.
                    SupercellId.INSTANCE.clearPendingRegistration$supercellId_release();
                    MainActivity activity = x_2.h(screen);
                    if (activity != null) {
                        activity.popOrDismiss();
                    }
                    return;
                }
        }
    }
}
