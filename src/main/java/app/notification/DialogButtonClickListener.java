/*
 * Forwards a button click on a donation-received dialog to its onReject method. It passes the
 * activity captured at construction, and the clicked view is ignored.
 */
package app.notification;

import android.app.Activity;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DonationReceivedDialog dialog;
    public final Activity activity;

    public DialogButtonClickListener(DonationReceivedDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.onReject(activity);
    }
}
