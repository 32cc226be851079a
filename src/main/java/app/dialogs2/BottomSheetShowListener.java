/*
 * When the dialog is shown, finds its bottom-sheet container and configures that sheet's behavior.
 * The sheet opens fully expanded, skips the collapsed state and stays hideable. Each setting is
 * applied through BottomSheetBehavior.from on the same container view.
 */
package app.dialogs2;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialogFragment2) {
        this.dialog = dialogFragment2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int noFlags = RegionListDialog.NO_FLAGS;
        androidx.appcompat.app.AppCompatDialog appCompatDialog = this.dialog;
        Intrinsics.checkNotNullParameter(appCompatDialog, "$this_apply");
        // If the dialog has no view with this id, the method changes nothing.
        FrameLayout frameLayout = (FrameLayout) appCompatDialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(frameLayout).setSkipCollapsed(true);
            BottomSheetBehavior.from(frameLayout).setHideable(true);
        }
    }
}
