/*
 * Runnable that sets HelpshiftTitan.refreshPending and then calls SupportApi.open with the game
 * instance, event name and data map captured at construction.
 */
package app.bridge;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import supportsdk.SupportApi;

import java.util.HashMap;
import java.util.Map;

public final class HelpshiftSendEvent implements Runnable {
    public final Map data;
    public final String eventName;

    public HelpshiftSendEvent(String eventName, HashMap eventData) {
        this.eventName = eventName;
        this.data = eventData;
    }

    @Override
    public final void run() {
        try {
            // The flag is set before open, so it stays set even when open throws; any exception is
            // swallowed.
            HelpshiftTitan.refreshPending = true;
            SupportApi.open(GameApp.getInstance(), this.eventName, this.data);
        } catch (Exception ignored) {}
    }
}
