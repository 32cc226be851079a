/*
 * Forwards a click to a handler on the target, chosen by action code. Code 0 submits the new-email
 * PIN, 1 shows phone number info and passes along the clicked view, and 2 opens authentication
 * from the profile selector. Any other code submits the registration email.
 */
package app.account.flow;

import android.view.View;

import accountswitcher.ProfileSelectorAdapter;
import lanrorex.EnterPhoneNumberFragment;
import app.register2.RegisterEnterEmailFragment;

public final class TargetClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    /**
     * The target is cast per action only at click time, so a mismatched target throws
     * ClassCastException when clicked.
     */
    public final Object target;

    public TargetClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                FutureEmailPinFragment.submitFutureEmailPin((FutureEmailPinFragment) target);
                return;
            case 1:
                ((EnterPhoneNumberFragment) target).onPhoneInfoClicked(it);
                return;
            case 2:
                ProfileSelectorAdapter.openAuthentication((ProfileSelectorAdapter) target);
                return;
            default:
                RegisterEnterEmailFragment.submitEmail((RegisterEnterEmailFragment) target);
                return;
        }
    }
}
