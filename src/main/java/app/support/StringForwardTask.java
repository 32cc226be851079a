/*
 * Forwards a single message string to the shared state's string store when run, and holds no other
 * logic.
 */
package app.support;

import core.SdkState;

public final class StringForwardTask implements Runnable {
    public final SdkState core;
    public final String message;

    public StringForwardTask(SdkState core, String message) {
        this.core = core;
        this.message = message;
    }

    public final void run() {
        this.core.getStringStore().forward(this.message);
    }
}
