// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package supportsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.helpshift.activities.HSMainActivity;

import java.util.Map;

/**
 * The support SDK's entry points. There is no support service behind it: install only keeps the
 * configuration, the screens open the stand-in support window, and push payloads are dropped.
 */
public final class SupportApi {
    /**
     * The configuration given to install, then the one applied by the last screen opened.
     */
    public static Map config;

    private SupportApi() {
    }

    public static void install(Application application, String apiKey, String domain, Map config) {
        SupportApi.config = config;
    }

    public static void applyConfig(Map config) {
        SupportApi.config = config;
    }

    /**
     * The FAQ screen.
     */
    public static void show(Activity activity, Map config) {
        open(activity, config);
    }

    /**
     * The conversation screen.
     */
    public static void setup(Activity activity, Map config) {
        open(activity, config);
    }

    /**
     * One FAQ, found by its id.
     */
    public static void search(Activity activity, String faqId, Map config) {
        open(activity, config);
    }

    /**
     * One FAQ section, found by its id.
     */
    public static void open(Activity activity, String sectionId, Map config) {
        open(activity, config);
    }

    public static void handleData(Map data) {
    }

    private static void open(Activity activity, Map config) {
        applyConfig(config);
        activity.startActivity(new Intent(activity, HSMainActivity.class));
    }
}
