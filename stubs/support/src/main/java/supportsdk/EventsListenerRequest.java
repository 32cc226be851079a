// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import com.helpshift.HelpshiftEventsListener;

/**
 * Registers the events listener with the support SDK, which then delivers its events to it.
 */
public final class EventsListenerRequest implements Runnable {
    public final HelpshiftEventsListener listener;

    public EventsListenerRequest(HelpshiftEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SupportApi.eventsListener = listener;
    }
}
