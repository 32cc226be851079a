// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import core.SdkState;

/**
 * Asks the support service for the unread-message count; the stand-in has no service to ask.
 */
public final class UnreadCountRequest implements Runnable {
    public final SdkState state;

    public UnreadCountRequest(SdkState state) {
        this.state = state;
    }

    @Override
    public void run() {
    }
}
