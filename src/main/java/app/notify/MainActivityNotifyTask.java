/*
 * Queued by SupportNotifier.showNotification, it posts a support notification carrying the given
 * text that opens HSMainActivity when tapped.
 */
package app.notify;

import com.helpshift.activities.HSMainActivity;

public final class MainActivityNotifyTask implements Runnable {
    public final SupportNotifier owner;
    public final String text;

    public MainActivityNotifyTask(SupportNotifier owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        SupportNotifier.postSupportNotification(this.owner, this.text, HSMainActivity.class);
    }
}
