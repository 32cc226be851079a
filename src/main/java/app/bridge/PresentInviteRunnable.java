/*
 * Runnable that calls SupercellId.INSTANCE.presentInviteToPlay with the captured GameApp, name and
 * message, so the call can be queued and run later by whichever thread executes it.
 */
package app.bridge;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class PresentInviteRunnable implements Runnable {
    public final String name;
    public final String message;
    public final GameApp app;

    public PresentInviteRunnable(GameApp app, String name, String message) {
        this.name = name;
        this.message = message;
        this.app = app;
    }

    @Override
    public final void run() {
        SupercellId supercellId = SupercellId.INSTANCE;
        var gameApp = this.app;
        var name = this.name;
        var message = this.message;
        supercellId.presentInviteToPlay(gameApp, name, message);
    }
}
