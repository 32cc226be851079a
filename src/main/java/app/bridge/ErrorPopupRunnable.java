/*
 * Runnable that, when run, shows the captured error text through
 * SupercellId.INSTANCE.showErrorPopup on the captured GameApp.
 */
package app.bridge;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class ErrorPopupRunnable implements Runnable {
    public final GameApp app;
    public final String error;

    public ErrorPopupRunnable(String str, GameApp gameApp) {
        this.error = str;
        this.app = gameApp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SupercellId.INSTANCE.showErrorPopup(this.app, this.error);
    }
}
