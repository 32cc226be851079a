/*
 * Forwards a click by action code. Code 0 passes the fragment and the clicked view to
 * HeadLoggedInFragment.onInviteClick, and any other code submits ChangeEmailEnterFragment.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.flow.ChangeEmailEnterFragment;

public final class SimpleActionClickListener implements View.OnClickListener {

    public final int action;

    public final Fragment target;

    public SimpleActionClickListener(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so every other code is taken as the submit action and then needs a
        // ChangeEmailEnterFragment target.
        switch (this.action) {
            case 0:
                HeadLoggedInFragment.onInviteClick((HeadLoggedInFragment) this.target, view);
                return;
            default:
                ChangeEmailEnterFragment.onSubmitClicked((ChangeEmailEnterFragment) this.target);
                return;
        }
    }
}
