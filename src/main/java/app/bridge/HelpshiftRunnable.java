package app.bridge;

import java.util.Map;

import supportsdk.SupportApi;

/**
 * Runnable that passes a data map to SupportApi.handleData().
 */
public final class HelpshiftRunnable implements Runnable {
    private final Map params;

    public HelpshiftRunnable(Map params) {
        this.params = params;
    }

    @Override
    public final void run() {
        // The map is passed as given; exceptions from handleData are not caught here.
        SupportApi.handleData(this.params);
    }
}
