// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package com.helpshift;

import java.util.Map;

/**
 * Receives the support SDK's events, such as a new unread-message count.
 */
public interface HelpshiftEventsListener {
    void onEventOccurred(String eventName, Map<String, Object> data);
}
