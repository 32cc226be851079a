// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import core.SdkState;

/**
 * Registers the push token with the support service: the SDK keeps the token.
 */
public final class PushTokenRequest implements Runnable {
    public final SdkState state;
    public final String token;

    public PushTokenRequest(SdkState state, String token) {
        this.state = state;
        this.token = token;
    }

    @Override
    public void run() {
        SupportApi.pushToken = token;
    }
}
