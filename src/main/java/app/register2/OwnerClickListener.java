/*
 * Click listener that ignores the clicked view and forwards every click to the PIN-entry
 * fragment's static handlePinEntryClick, passing its owner.
 */
package app.register2;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final RegisterEnterPinFragment owner;

    public OwnerClickListener(RegisterEnterPinFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RegisterEnterPinFragment.handlePinEntryClick(this.owner);
    }
}
