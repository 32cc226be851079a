/*
 * Installs the support SDK with the given key and domain, then registers an events listener. The
 * config always enables in-app notifications and logging, and it adds a notification icon only
 * when one is found. The listener is only handed to the SDK worker when SdkState reports ready.
 * Otherwise it is built but never registered.
 */
package app.bridge;

import android.content.res.Resources;

import com.sellerex.titan.GameApp;

import java.util.HashMap;
import java.util.Map;

import core.SdkState;
import supportevents.SupportEventsListener;
import supportsdk.EventsListenerRequest;
import supportsdk.SupportApi;

/**
 * Installs the support SDK with an optional notification icon and registers the events listener.
 */
public final class InitHelpshiftTask implements Runnable {
    private final String apiKey;
    private final String domain;

    public InitHelpshiftTask(String apiKey, String domain) {
        this.apiKey = apiKey;
        this.domain = domain;
    }

    @Override
    public final void run() {
        try {
            Map config = new HashMap();

            int icon;
            try {
                // getIdentifier returns 0 when the package has no drawable named ic_notification,
                // and then no icon key is put in the config.
                icon = GameApp.getInstance().getResources().getIdentifier(
                    "ic_notification", "drawable", GameApp.getInstance().getPackageName());
                if (icon != 0) {
                    config.put("notificationIcon", icon);
                }
            } catch (Resources.NotFoundException ignored) {
            }

            config.put("enableInAppNotification", true);
            config.put("enableLogging", true);

            // The application context is passed, not the activity.
            SupportApi.install(GameApp.getInstance().getApplication(), this.apiKey, this.domain, config);
            SupportEventsListener eventsListener = new SupportEventsListener(this);
            if (SdkState.isReady()) {
                androidx.activity.i_2.a("Helpshift", "setHelpshiftEventsListener() is called.", null);
                SdkState.instance.worker.submit(new EventsListenerRequest(eventsListener));
            }
        } catch (Exception e) {
            // Failures from install or listener registration are logged and not rethrown.
            GameApp.debuggerException(e);
        }

    }
}
