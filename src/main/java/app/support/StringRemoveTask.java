/*
 * Removes a single message string, the one passed at construction, from the shared state's string
 * store when run.
 */
package app.support;

import core.SdkState;

public final class StringRemoveTask implements Runnable {
    public final SdkState core;
    public final String message;

    public StringRemoveTask(SdkState core, String message) {
        this.core = core;
        this.message = message;
    }

    public final void run() {
        this.core.getStringStore().remove(this.message);
    }
}
