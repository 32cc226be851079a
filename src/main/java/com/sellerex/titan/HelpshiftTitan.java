package com.sellerex.titan;

import android.content.Context;
import android.content.Intent;

import app.bridge.HelpshiftSearchTask;
import app.bridge.HelpshiftSendEvent;
import app.bridge.HelpshiftSetupTask;
import app.bridge.HelpshiftShowTask;
import app.bridge.InitHelpshiftTask;
import app.bridge.LeaveBreadcrumbRunnable;
import app.bridge.LoginHelpshiftTask;
import app.bridge.RegisterPushTokenTask;
import app.bridge.RequestUnreadCountTask;
import app.bridge.SetLanguageRunnable;
import supportsdk.SupportApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Static state filled by the setters below. Each show call turns it into a fresh config map
 * through buildConfig, and the SDK work is posted to the UI thread or to the view.
 */
public class HelpshiftTitan {
    public static final HashMap<String, String> fieldTypes = new HashMap<>();
    public static final HashMap<String, Object> options = new HashMap<>();
    public static final HashMap<String, Object> customMetadata = new HashMap<>();
    public static final HashMap customIssueFields = new HashMap<>();
    public static String[] tags = new String[0];
    public static String[] withTagsMatching = new String[0];
    public static int contactUsMode = 2;
    public static String initialUserMessage;
    public static boolean started;
    public static boolean visible;
    public static boolean fullPrivacy;
    public static boolean refreshPending;
    public static volatile int notificationCount;

    /**
     * fieldTypes is refilled on every call, before either early return, so setCustomIssueField can
     * resolve type codes even when start does nothing else.
     */
    public static void start(String apiKey, String domain, String appId) {
        fieldTypes.clear();
        fieldTypes.put("sl", "singleline");
        fieldTypes.put("ml", "multiline");
        fieldTypes.put("n", "number");
        fieldTypes.put("dd", "dropdown");
        fieldTypes.put("dt", "date");
        fieldTypes.put("b", "checkbox");

        GameApp app = GameApp.getInstance();
        if (app == null) {
            return;
        }

        if (started) {
            return;
        }
        // Set before the init task is posted, so a second start returns at once even if that task
        // has not run yet.
        started = true;

        app.runOnUiThread(new InitHelpshiftTask(apiKey, domain));
    }

    public static void setPushNotificationToken(String token) {
        GameApp.getInstance().runOnUiThread(new RegisterPushTokenTask(token));
    }

    public static void login(String userName, String userId, String tenant, String email) {
        GameApp.getInstance().runOnUiThread(new LoginHelpshiftTask(userName, userId, email, tenant));
    }

    public static void leaveBreadcrumb(String breadcrumbId) {
        GameApp.getInstance().runOnUiThread(new LeaveBreadcrumbRunnable(breadcrumbId));
    }

    public static void enableChat() {
    }

    public static void setMetadataCallback() {
    }

    public static void setEnableFullPrivacy(boolean enable) {
        fullPrivacy = enable;
    }

    public static void setMetadata(String key, String value) {
        customMetadata.put(key, value);
    }

    public static void setMetadataTags(String keys) {
        // String.split behaviour: "a,b" gives ["a","b"], and "" gives [""], so length stays 1 and
        // buildConfig still adds "tags".
        tags = keys.split(",");
        if (tags.length > 0) {
            String metatag = tags[0];
        }
    }

    public static void showFAQ() {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new HelpshiftShowTask(config));
    }

    public static void setSDKLanguage(String lang) {
        GameApp.getInstance().runOnUiThread(new SetLanguageRunnable(lang));
    }

    public static void showConversation() {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new HelpshiftSetupTask(config));
    }

    /**
     * type is a short code looked up in fieldTypes, so an unknown code stores a null type. A
     * repeated key replaces the earlier field.
     */
    public static void setCustomIssueField(String key, String type, String value) {
        Map map = new HashMap();
        map.put("type", fieldTypes.get(type));
        map.put("value", value);

        customIssueFields.put(key, map);
    }

    public static void setInitialUserMessage(String message) {
        initialUserMessage = message;
    }

    public static void setContactUsMode(int mode) {
        contactUsMode = mode;
    }

    public static int getNotificationCount() {
        return notificationCount;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void showSingleFAQ(String tags) {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new HelpshiftSearchTask(tags, config));
    }

    /**
     * options is copied, so keys added here never leak back into it. customMetadata and
     * customIssueFields are stored as the same map objects, not copies.
     */
    public static HashMap buildConfig() {
        HashMap result = new HashMap(options);

        if (fullPrivacy) {
            result.put("fullPrivacy", true);
        }
        if (customMetadata.size() > 0) {
            result.put("customMetadata", customMetadata);
        }
        if (tags.length > 0) {
            result.put("tags", tags);
        }
        if (customIssueFields.size() > 0) {
            result.put("customIssueFields", customIssueFields);
        }
        if (initialUserMessage != null) {
            result.put("initialUserMessage", initialUserMessage);
        }

        // Default mode 2 gives AFTER_VIEWING_FAQS. Any value outside 0..3 leaves enableContactUs
        // out of the config.
        switch (contactUsMode) {
            case 0:
                result.put("enableContactUs", "ALWAYS");
                break;
            case 1:
                result.put("enableContactUs", "NEVER");
                break;
            case 2:
                result.put("enableContactUs", "AFTER_VIEWING_FAQS");
                break;
            case 3:
                result.put("enableContactUs", "AFTER_MARKING_ANSWER_UNHELPFUL");
        }
        int matchingTagCount = withTagsMatching.length;

        return result;
    }

    /**
     * fullPrivacy, contactUsMode and fieldTypes are not reset here.
     */
    public static void clearMetadata() {
        options.clear();
        customMetadata.clear();
        tags = new String[0];
        withTagsMatching = new String[0];
        customIssueFields.clear();
        initialUserMessage = null;
    }

    public static void setWithTagsMatching(String keys) {
        withTagsMatching = keys.split(",");
        if (withTagsMatching.length > 0) {
            String metatag = withTagsMatching[0];
        }
    }

    public static void showFAQSection(String section) {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new HelpshiftSendEvent(section, config));
    }

    /**
     * Does nothing until start has run.
     */
    public static void requestNotificationCount() {
        if (!started) {
            return;
        }
        GameApp.getInstance().runOnUiThread(new RequestUnreadCountTask());
    }

    public static void onResume() {
        if (refreshPending) {
            // Cleared before the request, so each set flag triggers one request.
            refreshPending = false;
            requestNotificationCount();
        }
    }

    public static void handlePushNotification(String targetId) {
    }

    /**
     * getExtras() returns null for an intent without extras. Any exception here is swallowed and
     * no count request is made.
     */
    public static void handlePushInternal(Context context, Intent intent) {
        try {
            Map message = new HashMap();
            message.put("alert", intent.getExtras().getString("alert"));
            SupportApi.handleData(message);
            requestNotificationCount();
        } catch (Exception e) {
        }
    }
}
