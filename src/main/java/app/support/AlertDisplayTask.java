/*
 * Shows the text stored under the "alert" key of its map through the shared state's alert
 * presenter, and prepares the result callback first if the state is not yet initialized.
 */
package app.support;

import core.SdkState;

import java.util.Map;

public final class AlertDisplayTask implements Runnable {
    public final SdkState core;

    public final Map params;

    public AlertDisplayTask(SdkState core, Map params) {
        this.core = core;
        this.params = params;
    }

    public final void run() {
        SdkState core = this.core;
        if (!core.initialized) {
            core.getResultCallback().prepare();
        }
        // If the value under "alert" is not a String, this cast throws ClassCastException.
        core.getAlertPresenter().show((String) this.params.get("alert"), true);
    }
}
