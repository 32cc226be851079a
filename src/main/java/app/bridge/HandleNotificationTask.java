/*
 * Passes a stored notification string and the GameApp context to Supercell ID when run, so the
 * hand-off can be posted to another thread.
 */
package app.bridge;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

/**
 * Runnable that hands a notification to Supercell ID.
 */
public final class HandleNotificationTask implements Runnable {
    private final String notification;
    private final GameApp app;

    public HandleNotificationTask(String notification, GameApp app) {
        this.notification = notification;
        this.app = app;
    }

    @Override
    public final void run() {
        String notificationJson = this.notification;
        SupercellId.INSTANCE.handleNotification(this.app, notificationJson);
    }
}
