/*
 * Shows the support screen with a config map. refreshPending is set first and stays set even if
 * show throws. Exceptions are swallowed.
 */
package app.bridge;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import java.util.HashMap;
import java.util.Map;

import supportsdk.SupportApi;

/**
 * Sets refreshPending and calls SupportApi.show().
 */
public final class HelpshiftShowTask implements Runnable {
    private final Map config;

    public HelpshiftShowTask(HashMap config) {
        this.config = config;
    }

    @Override
    public final void run() {
        try {
            HelpshiftTitan.refreshPending = true;
            SupportApi.show(GameApp.getInstance(), this.config);
        } catch (Exception ignored) {
        }

    }
}
