/*
 * Runs the support SDK setup with a config map. refreshPending is set before the call, so it stays
 * set even if setup throws. Exceptions are swallowed.
 */
package app.bridge;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import java.util.HashMap;
import java.util.Map;

import supportsdk.SupportApi;

/**
 * Sets refreshPending and calls SupportApi.setup().
 */
public final class HelpshiftSetupTask implements Runnable {
    private final Map config;

    public HelpshiftSetupTask(HashMap config) {
        this.config = config;
    }

    @Override
    public final void run() {
        try {
            HelpshiftTitan.refreshPending = true;
            SupportApi.setup(GameApp.getInstance(), this.config);
        } catch (Exception ignored) {
        }

    }
}
