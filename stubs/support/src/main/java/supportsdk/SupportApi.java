// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import android.app.Activity;
import android.app.Application;

import com.helpshift.HelpshiftEventsListener;
import com.sellerex.titan.GameApp;

import app.support.FaqSectionLauncherTask;
import app.support.HelpCenterLauncherTask;
import app.support.LifecycleInitTask;
import app.support.SingleFaqLauncherTask;
import app.support.WebchatLauncherTask;
import core.SdkState;
import executor.Dispatcher;
import executor.MainThreadExecutor;
import threading.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * The support SDK's entry points. There is no support service behind it: install sets the SDK up through its
 * init task, the screens open the stand-in support window at what was asked for, the requests keep what they are
 * given, and support messages that arrive by push stay unread until the conversation is opened.
 */
public final class SupportApi {
    /**
     * The configuration given to install, then the one applied by the last screen opened.
     */
    public static Map config;
    /**
     * The logged-in user, the push token and the events listener, as the requests gave them.
     */
    public static volatile Map user;
    public static volatile String pushToken;
    public static HelpshiftEventsListener eventsListener;
    public static volatile int unreadCount;

    private SupportApi() {
    }

    /**
     * Sets the SDK up on its own thread and returns once it is ready.
     */
    public static void install(Application application, String apiKey, String domain, Map config) {
        SupportApi.config = config;
        Dispatcher dispatcher = new Dispatcher(new BackgroundExecutor(), new BackgroundExecutor(), new MainThreadExecutor());
        dispatcher.runAndWait(new LifecycleInitTask(new SdkState(), application, new HashMap(config)));
    }

    public static void applyConfig(Map config) {
        SupportApi.config = config;
    }

    /**
     * The FAQ screen.
     */
    public static void show(Activity activity, Map config) {
        if (SdkState.isReady()) {
            new HelpCenterLauncherTask(config, SdkState.instance, (GameApp) activity).run();
        }
    }

    /**
     * The conversation screen; its messages are read there.
     */
    public static void setup(Activity activity, Map config) {
        if (SdkState.isReady()) {
            unreadCount = 0;
            new WebchatLauncherTask(config, SdkState.instance, (GameApp) activity).run();
        }
    }

    /**
     * One FAQ, found by its id.
     */
    public static void search(Activity activity, String faqId, Map config) {
        if (SdkState.isReady()) {
            new SingleFaqLauncherTask(config, SdkState.instance, (GameApp) activity, faqId).run();
        }
    }

    /**
     * One FAQ section, found by its id.
     */
    public static void open(Activity activity, String sectionId, Map config) {
        if (SdkState.isReady()) {
            new FaqSectionLauncherTask(config, SdkState.instance, (GameApp) activity, sectionId).run();
        }
    }

    /**
     * A support message that arrived by push.
     */
    public static void handleData(Map data) {
        unreadCount++;
    }
}
