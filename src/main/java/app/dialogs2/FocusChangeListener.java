/*
 * Hides the soft keyboard through the region list dialog whenever the watched view loses focus.
 */
package app.dialogs2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final RegionListDialog owner;

    public FocusChangeListener(RegionListDialog regionListDialog) {
        this.owner = regionListDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int noFlags = RegionListDialog.NO_FLAGS;
        RegionListDialog regionListDialog = this.owner;
        Intrinsics.checkNotNullParameter(regionListDialog, "this$0");
        // Gaining focus does nothing here, so the keyboard is only ever hidden, never shown, by
        // this listener.
        if (!hasFocus) {
            regionListDialog.hideKeyboard();
        }
    }
}
