/*
 * Opens a support search for a term and a parameter map. refreshPending is set before the call, so
 * it stays set even when the search throws. Exceptions are swallowed.
 */
package app.bridge;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import java.util.HashMap;
import java.util.Map;

import supportsdk.SupportApi;

/**
 * Sets refreshPending and calls SupportApi.search().
 */
public final class HelpshiftSearchTask implements Runnable {
    private final String searchTerm;
    private final Map params;

    public HelpshiftSearchTask(String searchTerm, HashMap params) {
        this.searchTerm = searchTerm;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            HelpshiftTitan.refreshPending = true;
            SupportApi.search(GameApp.getInstance(), this.searchTerm, this.params);
        } catch (Exception ignored) {
        }

    }
}
