/*
 * Sends a single message string through the shared state's result callback when run, fetching the
 * callback from the state on each run instead of keeping it.
 */
package app.support;

import callback.ResultCallback;
import core.SdkState;

public final class StringSendTask implements Runnable {
    public final SdkState core;
    public final String message;

    public StringSendTask(SdkState core, String message) {
        this.core = core;
        this.message = message;
    }

    public final void run() {
        ResultCallback callback = this.core.getResultCallback();
        String str = this.message;
        callback.send(str);
    }
}
