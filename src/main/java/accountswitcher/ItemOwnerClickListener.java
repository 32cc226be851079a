/*
 * Click handler that passes the adapter and item captured at construction to
 * ProfileSelectorAdapter.loginWithStoredAccount.
 */
package accountswitcher;

import android.view.View;

import app.ui.Comparable;

public final class ItemOwnerClickListener implements View.OnClickListener {

    public final Comparable item;

    public final ProfileSelectorAdapter owner;

    public ItemOwnerClickListener(ProfileSelectorAdapter owner, Comparable item) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Comparable item = this.item;
        // The clicked view is ignored; only the captured pair decides what happens.
        ProfileSelectorAdapter.loginWithStoredAccount(owner, item);
    }
}
