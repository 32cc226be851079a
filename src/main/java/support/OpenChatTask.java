package support;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

/**
 * Opens the SDK window on the chat of the given feed over the game activity.
 */
public final class OpenChatTask implements Runnable {
    public final String feedId;
    public final GameApp app;

    public OpenChatTask(String feedId, GameApp app) {
        this.feedId = feedId;
        this.app = app;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.presentChat(this.app, this.feedId);
    }
}
