/*
 * Persists notification icon, large icon, sound and channel settings through NotificationPrefs and
 * turns show requests into tasks on the Dispatcher. showNotification sends debug updates to the
 * weakly held listener while the debugger is active, or else queues a notification that opens
 * HSMainActivity; openDebugger queues one that opens HSDebugActivity. postSupportNotification
 * builds both kinds on the dispatcher: it resolves saved icon and sound ids against the app's
 * resources with fallbacks, attaches a launch intent for the given activity, assigns a
 * notification channel on API 26+ for apps targeting 26+, and posts only when the user allows
 * notifications.
 */
package app.notify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.activity.i_2;
import androidx.appcompat.app.i0_2;
import androidx.recyclerview.widget.x_2;

import com.google.android.play.core.appupdate.d_2;

import java.lang.ref.WeakReference;

import appinfo.AppNameSource;

import mapping.FriendRequestAcceptedMapper;

import prefs.NotificationPrefs;

import executor.Dispatcher;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import sdk.AppNameProvider;
import core.SdkState;

public final class SupportNotifier implements NotificationHandler {
    public final Dispatcher executor;
    public final Context context;
    /**
     * WeakDebugTask calls get() on this reference directly, so it must be assigned before
     * showNotification runs with the debugger active; a cleared referent is skipped.
     */
    public WeakReference<DebugListener> listener;
    public final NotificationPrefs settings;
    public final AppNameSource appNameProvider;

    public SupportNotifier(Application application, AppNameProvider appNameProvider, NotificationPrefs settings, Dispatcher executor) {
        this.context = application;
        this.appNameProvider = appNameProvider;
        this.settings = settings;
        this.executor = executor;
    }

    @Override
    public final void setSoundId(int i) {
        this.settings.saveInt(i, "notificationSoundId");
    }

    /**
     * Read back by postSupportNotification: 0, or an id the app's resources cannot name, falls
     * back to the application logo, or to its icon when no logo is declared.
     */
    @Override
    public final void setIconId(int i) {
        this.settings.saveInt(i, "notificationIcon");
    }

    /**
     * 0 or an unresolvable id leaves the notification without a large icon.
     */
    @Override
    public final void setLargeIconId(int i) {
        this.settings.saveInt(i, "notificationLargeIcon");
    }

    @Override
    public final void openDebugger() {
        this.executor.submitWrapped(new TaskRunnable(this, 0));
    }

    @Override
    public final void showNotification(String notification, boolean show) {
        if (SdkState.INSTANCE.debuggerActive) {
            this.executor.submitWrapped(new WeakDebugTask(this));
        } else if (!SdkState.INSTANCE.supportUiActive && (show || ((SharedPreferences) this.settings.storage.a).getBoolean("enable_inapp_notificaiton", false))) {
            this.executor.submitWrapped(new MainActivityNotifyTask(this, notification));
        }
    }

    @Override
    public final void setChannelId(String str) {
        this.settings.putString("notificationChannelId", str);
    }

    /**
     * The activity class sets both the tap target and the notification tag, so support and
     * debugger notifications each replace only their own earlier post.
     */
    public static void postSupportNotification(SupportNotifier notifier, String notification, Class<?> activity) {
        Notification builtNotification;
        d_2 storage = notifier.settings.storage;
        int notificationIconId = ((SharedPreferences) storage.a).getInt("notificationIcon", 0);
        int largeIconId = ((SharedPreferences) storage.a).getInt("notificationLargeIcon", 0);
        int notificationSound = ((SharedPreferences) storage.a).getInt("notificationSoundId", 0);
        String appname = ((AppNameProvider) notifier.appNameProvider).getAppName();
        String text = x_2.q(notification) ? notification : "";
        boolean canUseOverridenNotificationIconId = false;
        Bitmap largeIdBitmap = null;
        i_2.a("SDKXNotif", "Creating Support notification :\n Title : ".concat(appname), null);
        int defaultIconId = notifier.context.getApplicationInfo().logo;
        if (defaultIconId == 0) {
            defaultIconId = notifier.context.getApplicationInfo().icon;
        }
        // The saved id counts only if getResourceName can name it; a missing resource throws
        // NotFoundException, which is swallowed so the default icon is used.
        if (notificationIconId != 0) {
            try {
                if (notifier.context.getResources().getResourceName(notificationIconId) != null) {
                    canUseOverridenNotificationIconId = true;
                }
            } catch (Resources.NotFoundException e) {
            }
        }
        if (!canUseOverridenNotificationIconId) {
            notificationIconId = defaultIconId;
        }
        boolean canUseOverridenLargeIconId = false;
        if (largeIconId != 0) {
            try {
                if (notifier.context.getResources().getResourceName(largeIconId) != null) {
                    canUseOverridenLargeIconId = true;
                }
            } catch (Resources.NotFoundException e2) {
            }
        }
        if (canUseOverridenLargeIconId) {
            // decodeResource can still return null for a resource it cannot decode, in which case
            // no large icon is set below.
            largeIdBitmap = BitmapFactory.decodeResource(notifier.context.getResources(), largeIconId);
        }
        Intent intent = new Intent(notifier.context, activity);
        intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
        intent.putExtra("source", "notification");
        intent.setFlags(268435456);
        PendingIntent contentIntent = PendingIntent.getActivity(notifier.context, 50, intent, Build.VERSION.SDK_INT < 23 ? 0 : 67108864);
        // Created without a channel id; the channel is attached later through recoverBuilder, and
        // only on API 26+ for apps targeting 26+.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notifier.context, (String) null);
        builder.setSmallIcon(notificationIconId);
        builder.setContentTitle(appname);
        builder.setContentText(text);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        if (largeIdBitmap != null) {
            builder.setLargeIcon(largeIdBitmap);
        }
        // Four defaults masks are chosen by two conditions, whether the saved sound id resolves to
        // a URI and the i0_2.d result for the context; with a resolved URI the sound itself comes
        // from setSound.
        Uri soundToPlay = FriendRequestAcceptedMapper.resolveSoundUri(notifier.context, notificationSound);
        if (soundToPlay == null) {
            if (i0_2.d(notifier.context)) {
                builder.setDefaults(-1);
            } else {
                builder.setDefaults(5);
            }
        } else {
            builder.setSound(soundToPlay);
            if (i0_2.d(notifier.context)) {
                builder.setDefaults(6);
            } else {
                builder.setDefaults(4);
            }
        }
        builtNotification = builder.build();
        if (Build.VERSION.SDK_INT >= 26) {
            // If targetSdkVersion cannot be read it stays 0, which skips the channel step and
            // posts the compat-built notification as is.
            int targetSdkVersion = 0;
            try {
                targetSdkVersion = notifier.context.getApplicationInfo().targetSdkVersion;
            } catch (Exception e3) {
                i_2.a("AppUtil", "Target SDK version not found", e3);
            }
            if (targetSdkVersion >= 26) {
                Notification.Builder newBuilder = Notification.Builder.recoverBuilder(notifier.context, builtNotification);
                String channelId = notifier.settings.getString("notificationChannelId");
                if (x_2.k(channelId)) {
                    // No custom channel configured: fall back to the default support channel
                    channelId = "In-app Support";
                    // The default channel is created only when absent, using the saved sound if it
                    // resolves; an existing channel is not recreated, so a sound saved after its
                    // creation does not reach it. A null NotificationManager skips creation, but
                    // the channel id is still set.
                    NotificationManager notificationManager = i0_2.b(notifier.context);
                    if (!(notificationManager == null || notificationManager.getNotificationChannel("In-app Support") != null)) {
                        NotificationChannel notificationChannel = new NotificationChannel("In-app Support", "In-app Support", 3);
                        notificationChannel.setDescription("");
                        Uri channelSound = FriendRequestAcceptedMapper.resolveSoundUri(notifier.context, ((SharedPreferences) storage.a).getInt("notificationSoundId", 0));
                        if (channelSound != null) {
                            notificationChannel.setSound(channelSound, new AudioAttributes.Builder().build());
                        }
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                } else {
                    // With a custom channel id, the default support channel is deleted if present;
                    // this method never creates the custom channel itself.
                    NotificationManager notificationManager2 = i0_2.b(notifier.context);
                    if (!(notificationManager2 == null || notificationManager2.getNotificationChannel("In-app Support") == null)) {
                        notificationManager2.deleteNotificationChannel("In-app Support");
                    }
                }
                newBuilder.setChannelId(channelId);
                builtNotification = newBuilder.build();
            }
        }
        i_2.a("notifMngr", "Notification built, trying to post now.", null);
        if (builtNotification == null) {
            i_2.a("AppUtil", "notification is null, not showing.", null);
            return;
        }
        NotificationManager notificationManager3 = i0_2.b(notifier.context);
        if (notificationManager3 == null) {
            i_2.a("AppUtil", "NotificationManager is null, not showing.", null);
            return;
        }
        // Any exception from the enabled check or from notify is caught and logged, and disabled
        // notifications are skipped, so callers never see a failure from posting.
        try {
            boolean notificationAllowed = NotificationManagerCompat.from(notifier.context).areNotificationsEnabled();
            i_2.a("AppUtil", "areNotificationAllowed : " + notificationAllowed, null);
            if (notificationAllowed) {
                // The tag is the prefix plus the activity's fully qualified class name; with the
                // fixed id 121, a new post for the same activity replaces the previous one.
                String tag = "hsft_notification_tag_" + activity.getName();
                i_2.a("AppUtil", "Showing notification : Tag : " + tag, null);
                notificationManager3.notify(tag, 121, builtNotification);
            }
        } catch (Exception e4) {
            i_2.b("AppUtil", "Error showing notification", e4);
        }
    }
}
