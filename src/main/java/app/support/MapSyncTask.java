/*
 * Pushes a map of values to the shared state's result callback, first resetting and then clearing
 * the callback when it reports itself stale.
 */
package app.support;

import callback.ResultCallback;
import core.SdkState;

import java.util.HashMap;
import java.util.Map;

public final class MapSyncTask implements Runnable {
    public final SdkState core;
    public final Map values;

    public MapSyncTask(SdkState core, HashMap hashMap) {
        this.core = core;
        this.values = hashMap;
    }

    public final void run() {
        ResultCallback callback = this.core.getResultCallback();
        if (callback.isStale()) {
            callback.reset();
            callback.clear();
        }
        // The sync call runs whether or not the stale branch ran, and always after any reset.
        callback.sync(this.values);
    }
}
