/*
 * Closes the given InfoDialogFragment with its dismiss animation whenever the view this listener
 * is attached to is clicked.
 */
package app.dialogs2;

import android.view.View;

public final class BackClickListener implements View.OnClickListener
{
    public final InfoDialogFragment owner;

    public BackClickListener(final InfoDialogFragment infoDialogFragment) {
        this.owner = infoDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.dismissWithAnimation();
    }
}
