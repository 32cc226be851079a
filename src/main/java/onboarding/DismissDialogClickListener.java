package onboarding;

import android.view.View;

import b4.k_2;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final k_2 dialog;

    public DismissDialogClickListener(k_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Closes the dialog passed at construction, such as the image chooser from its cancel row.
        this.dialog.dismiss();
    }
}
