/*
 * Passes the notification permission flag and the GameApp context to Supercell ID when run, so the
 * call can be posted to another thread.
 */
package app.bridge;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

/**
 * Runnable that passes the notification permission to Supercell ID.
 */
public final class SetNotificationsAllowedTask implements Runnable {
    private final boolean allowed;
    private final GameApp app;

    public SetNotificationsAllowedTask(boolean allowed, GameApp app) {
        this.allowed = allowed;
        this.app = app;
    }

    @Override
    public final void run() {
        boolean enabled = this.allowed;
        SupercellId.INSTANCE.setNotificationsAllowed(this.app, enabled);
    }
}
