/*
 * Runs when a donation-received dialog is dismissed. It clears the notification's reference to
 * that dialog, removes the notification from the dialog's notification center and acknowledges the
 * donation token with action "dismiss".
 */
package app.notification;

import android.content.DialogInterface;

import com.sellerex.id.SupercellId;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final DonationReceivedDialogNotification notification;
    public final DonationReceivedDialog dialog;

    public NotificationDismissListener(DonationReceivedDialogNotification notification, DonationReceivedDialog dialog) {
        this.notification = notification;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DonationReceivedDialogNotification notification = this.notification;
        DonationReceivedDialog dialog = this.dialog;
        // The reference is cleared first so that the notification stops pointing at a dialog that
        // has already closed.
        notification.setDonationDialog(null);
        dialog.getDialog().remove(notification);
        SupercellId.INSTANCE.getSharedServices$supercellId_release().getNotificationApi().acknowledgeNotification("dismiss", dialog.getDonationReceived().getToken());
    }
}
