/*
 * Runnable that calls SupercellId.INSTANCE.present with the captured GameApp followed by the name
 * and extra strings. The constructor takes the app first, while present receives it first too.
 */
package app.bridge;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class PresentIdRunnable implements Runnable {
    public final String name;
    public final GameApp app;
    public final String extra;

    public PresentIdRunnable(GameApp app, String name, String extra) {
        this.name = name;
        this.app = app;
        this.extra = extra;
    }

    @Override
    public final void run() {
        SupercellId supercellId = SupercellId.INSTANCE;
        var activity = this.app;
        var name = this.name;
        var extra = this.extra;
        supercellId.present(activity, name, extra);
    }
}
