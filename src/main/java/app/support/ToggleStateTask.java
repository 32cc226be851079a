/*
 * Switches the shared state's toggle when run; because enabled is fixed at true, each run calls
 * enable and never disable.
 */
package app.support;

import core.SdkState;

public final class ToggleStateTask implements Runnable {
    public final boolean enabled = true;
    public final SdkState core;

    public ToggleStateTask(SdkState core) {
        this.core = core;
    }

    public final void run() {
        if (this.enabled) {
            this.core.getToggle().enable();
        } else {
            this.core.getToggle().disable();
        }
    }
}
