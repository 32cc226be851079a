/*
 * Forwards every click to HeadLoggedInFragment.openProfileEditor for the fragment given at
 * construction; the clicked view is ignored.
 */
package app.dialogs2;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final HeadLoggedInFragment owner;

    public DelegatingClickListener(HeadLoggedInFragment headLoggedInFragment) {
        this.owner = headLoggedInFragment;
    }

    @Override
    public final void onClick(View view) {
        HeadLoggedInFragment.openProfileEditor(this.owner);
    }
}
