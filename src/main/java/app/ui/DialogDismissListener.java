/*
 * Clears the queue's dialog reference once the dialog is dismissed, so the queue no longer holds a
 * closed dialog and sees no dialog as current.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final NotificationQueue queue;

    public DialogDismissListener(NotificationQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NotificationQueue queue = this.queue;
        Intrinsics.checkNotNullParameter(queue, "this$0");
        queue.setDialogRef(null);
    }
}
