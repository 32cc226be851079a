package support;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

/**
 * Opens the SDK window for the destination or url unless it is already open.
 */
public final class ReopenWindowTask implements Runnable {
    public final GameApp app;
    public final String destination;
    public final String url;

    public ReopenWindowTask(GameApp app, String destination, String url) {
        this.app = app;
        this.destination = destination;
        this.url = url;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.represent(this.app, this.destination, this.url);
    }
}
