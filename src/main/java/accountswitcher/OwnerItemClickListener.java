/*
 * Click handler that ignores the clicked view and passes the captured adapter and item to
 * ProfileSelectorAdapter.loginWithSharedCredentials.
 */
package accountswitcher;

import android.view.View;

import app.ui.Comparable;

public final class OwnerItemClickListener implements View.OnClickListener {

    public final ProfileSelectorAdapter owner;

    public final Comparable item;

    public OwnerItemClickListener(ProfileSelectorAdapter owner, Comparable item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ProfileSelectorAdapter.loginWithSharedCredentials(owner, item);
    }
}
