package support;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

/**
 * Opens the SDK window on the public profile of a player, given by id or by app account.
 */
public final class OpenPublicProfileTask implements Runnable {
    public final GameApp app;
    public final String scid;
    public final String appAccount;

    public OpenPublicProfileTask(GameApp app, String scid, String appAccount) {
        this.app = app;
        this.scid = scid;
        this.appAccount = appAccount;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.presentPublicProfile(this.app, this.scid, this.appAccount);
    }
}
