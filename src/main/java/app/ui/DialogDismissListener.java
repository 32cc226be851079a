package app.ui;

import android.content.DialogInterface;

import gb.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final NotificationQueue queue;

    public DialogDismissListener(NotificationQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NotificationQueue queue = this.queue;
        Intrinsics.e(queue, "this$0");
        queue.dialogRef = null;
    }
}
