/*
 * Maps support SDK events onto static fields of HelpshiftTitan: the unread count event stores its
 * count, and the session start and end events set the visibility flag. Any other event name
 * changes nothing.
 */
package supportevents;

import app.bridge.InitHelpshiftTask;

import com.helpshift.HelpshiftEventsListener;
import com.sellerex.titan.HelpshiftTitan;

import java.util.Map;

/**
 * Keeps HelpshiftTitan's unread count and window visibility in step with the support SDK's events.
 */
public final class SupportEventsListener implements HelpshiftEventsListener {
    public final InitHelpshiftTask task;

    public SupportEventsListener(InitHelpshiftTask task) {
        this.task = task;
    }

    @Override
    public void onEventOccurred(String eventName, Map<String, Object> data) {
        // A null eventName throws NullPointerException here, as a Java switch on a String does.
        switch (eventName) {
            case "receivedUnreadMessageCount":
                // The count must be an Integer in data; it is stored as it comes.
                HelpshiftTitan.notificationCount = (Integer) data.get("count");
                break;
            case "helpshiftSessionStarted":
                HelpshiftTitan.visible = true;
                break;
            case "helpshiftSessionEnded":
                HelpshiftTitan.visible = false;
                break;
        }
    }
}
