// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import com.helpshift.HelpshiftEventsListener;

import core.SdkState;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the unread-message count, which reaches the events listener as "receivedUnreadMessageCount".
 */
public final class UnreadCountRequest implements Runnable {
    public final SdkState state;

    public UnreadCountRequest(SdkState state) {
        this.state = state;
    }

    @Override
    public void run() {
        Map<String, Object> data = new HashMap<>();
        data.put("count", SupportApi.unreadCount);
        HelpshiftEventsListener listener = SupportApi.eventsListener;
        if (listener != null) {
            listener.onEventOccurred("receivedUnreadMessageCount", data);
        }
    }
}
