// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import core.SdkState;

import java.util.Map;

/**
 * Logs the user in to the support service: the SDK keeps the user.
 */
public final class LoginRequest implements Runnable {
    public final SdkState state;
    public final Map user;

    public LoginRequest(SdkState state, Map user) {
        this.state = state;
        this.user = user;
    }

    @Override
    public void run() {
        SupportApi.user = user;
    }
}
