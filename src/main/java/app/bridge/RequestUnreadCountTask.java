/*
 * Asks the support SDK worker to fetch the unread message count from the server. The request is
 * skipped when the SDK is not ready, and exceptions are swallowed.
 */
package app.bridge;

import core.SdkState;
import supportsdk.UnreadCountRequest;

/**
 * Runnable that requests the unread message count from the server.
 */
public final class RequestUnreadCountTask implements Runnable {
    @Override
    public final void run() {
        try {
            if (SdkState.isReady()) {
                androidx.activity.i_2.a("Helpshift", "requestUnreadMessageCount is called with shouldFetchFromServer = true", null);
                final SdkState y = SdkState.instance;
                y.worker.submit(new UnreadCountRequest(y));
            }
        } catch (Exception ignored) {
        }
    }
}
