/*
 * Firebase messaging service that requests the push token and routes incoming messages. Messages
 * whose data origin is "helpshift" start Helpshift with resource strings and hand their data to a
 * UI-thread runnable. Other messages that carry a notification payload become a local notification
 * through TimeAlarm.createNotification, built from data fields and a resolved colour. Each new
 * token is queued to GameApp.
 */
package com.sellerex.titan;

import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.bridge.PushTokenCompleteListener;
import app.bridge.HelpshiftRunnable;

import java.util.Map;

public class PushMessageService extends FirebaseMessagingService {
    public static final int REQUEST_CODE = 0;

    public static void onDestroy(GameApp activity) {
    }

    public static void register() {
        requestToken();
    }

    /**
     * Does nothing until a GameApp instance exists; the token result goes to
     * PushTokenCompleteListener.
     */
    public static void requestToken() {
        if (GameApp.getInstance() != null) {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance();
            }
            Task task = messaging.getToken();
            task.addOnCompleteListener(new PushTokenCompleteListener());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();
        // The data map keeps only String values and drops keys starting with "google." or "gcm.",
        // as well as from, message_type and collapse_key.
        Map<String, String> data = remoteMessage.getData();
        // The origin must equal "helpshift" exactly; any other value falls through to the ordinary
        // notification path.
        if (data.containsKey("origin") && "helpshift".equals(data.getOrDefault("origin", null))) {
            if (GameApp.getInstance() == null) {
                return;
            }
            // Helpshift is started with keys from resources before the runnable and the count
            // request.
            HelpshiftTitan.start(getResources().getString(R.string.helpshift_apiKey), getResources().getString(R.string.helpshift_domain), getResources().getString(R.string.helpshift_appId));
            GameApp.getInstance().runOnUiThread(new HelpshiftRunnable(data));
            HelpshiftTitan.requestNotificationCount();
        } else {
            if (data.size() > 0) {
                data.toString();
            }
            // Data-only messages show nothing on this path.
            if (remoteMessage.getNotification() == null) {
                return;
            }
            String title = remoteMessage.getNotification().getBody();
            String userId = (String) data.getOrDefault("userId", null);
            String channelId = (String) data.getOrDefault("channelId", null);
            String channelName = (String) data.getOrDefault("channelName", null);
            String channelDesc = (String) data.getOrDefault("channelDesc", null);
            String imageUrl = (String) data.getOrDefault("imageURL", null);
            String colorValue = (String) data.getOrDefault("color", null);
            int color = 0;
            // Data "color" wins and is parsed as a decimal int: "16711680" gives 16711680, while
            // "#FF0000" throws, leaves 0, and the notification's own colour is not consulted.
            if (colorValue != null) {
                try {
                    color = Integer.parseInt(colorValue);
                } catch (NumberFormatException ignored) {
                }
            } else {
                String notificationColorValue = remoteMessage.getNotification().getColor();
                if (notificationColorValue != null) {
                    try {
                        color = Color.parseColor(notificationColorValue);
                    } catch (Exception ignored) {
                    }
                }
            }
            int notificationColor = color;
            // Activity that the launcher starts for this package
            Class launchActivityClass = null;
            try {
                String packageName = getApplicationContext().getPackageName();
                launchActivityClass = Class.forName(getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName());
            } catch (Exception ignored) {
            }
            TimeAlarm.createNotification(getApplicationContext(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getSound(), userId, imageUrl, channelId, channelName, channelDesc, notificationColor, launchActivityClass, null);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        GameApp.queuePushNotificationValueUpdate(0, token, "");
    }
}
