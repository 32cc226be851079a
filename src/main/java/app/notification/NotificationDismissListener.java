package app.notification;

import android.content.DialogInterface;

import com.sellerex.id.SupercellId;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final DonationReceivedNotification notification;
    public final DonationReceivedDialog dialog;

    public NotificationDismissListener(DonationReceivedNotification notification, DonationReceivedDialog dialog) {
        this.notification = notification;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DonationReceivedNotification notification = this.notification;
        DonationReceivedDialog dialog = this.dialog;
        // The notification's dialog reference is cleared before the host is told, and the
        // "dismiss" acknowledgement is sent last.
        notification.dialog = null;
        dialog.host.onDismissed(notification);
        SupercellId.INSTANCE.getSharedServices$supercellId_release().getNotificationAckClient().acknowledge("dismiss", dialog.data.id);
    }
}
