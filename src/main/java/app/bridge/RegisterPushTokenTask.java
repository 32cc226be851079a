/*
 * Passes a push token to the support SDK worker. If the SDK is not ready, the token is dropped
 * without notice.
 */
package app.bridge;

import core.SdkState;
import supportsdk.PushTokenRequest;

/**
 * Runnable that registers the push token.
 */
public final class RegisterPushTokenTask implements Runnable {
    private final String token;

    public RegisterPushTokenTask(String token) {
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            String pushToken = this.token;
            // Without a ready SDK nothing is submitted, and nothing is retried later.
            if (SdkState.isReady()) {
                androidx.activity.i_2.a("Helpshift", "Registering push token, token is empty?- " + androidx.recyclerview.widget.x_2.k(pushToken), null);
                // The request gets the same SdkState instance whose worker runs it.
                SdkState y = SdkState.instance;
                y.worker.submit(new PushTokenRequest(y, pushToken));
            }
        } catch (Exception ignored) {
        }

    }
}
