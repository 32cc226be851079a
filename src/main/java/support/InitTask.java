package support;

import app.bridge.AccountStorageAdapter;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

/**
 * Sets the SDK up over the game activity, with the bridge as its delegate and the game's account
 * store behind it.
 */
public final class InitTask implements Runnable {
    public final GameApp app;
    public final com.sellerex.titan.SupercellId bridge;

    public InitTask(GameApp app, com.sellerex.titan.SupercellId bridge) {
        this.app = app;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.setupWithDelegate(this.app, this.bridge, new AccountStorageAdapter(this.bridge));
    }
}
