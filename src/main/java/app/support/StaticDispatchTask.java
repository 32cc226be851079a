/*
 * Hands its push token syncer to the token dispatcher of the push manager held statically on
 * SdkState, not on an instance.
 */
package app.support;

import core.SdkState;
import app.notify.PushTokenSyncer;

public final class StaticDispatchTask implements Runnable {
    public final PushTokenSyncer listener;

    public StaticDispatchTask(PushTokenSyncer pushTokenSyncer) {
        this.listener = pushTokenSyncer;
    }

    public final void run() {
        SdkState.pushManager.getTokenDispatcher().dispatch(this.listener);
    }
}
