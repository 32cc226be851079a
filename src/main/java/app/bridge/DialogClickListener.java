package app.bridge;

import android.content.DialogInterface;

import com.sellerex.titan.NativeDialogManager;

/**
 * Dialog click listener mapping the positive button to 1, the negative button to 2 and others to 0.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final NativeDialogManager manager;

    public DialogClickListener(NativeDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the neutral button
        // (-3) maps to 0.
        int buttonType = which == -1 ? 1 : (which == -2 ? 2 : 0);
        NativeDialogManager dialogManager = this.manager;
        dialogManager.onDialogDismissed(dialogManager.dialogId, buttonType);
    }
}
