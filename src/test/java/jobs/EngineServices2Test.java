/*
 * Robolectric tests that start the game's platform services as the engine or Android would, then
 * check what comes out. The checks look at the calls logged by Engine.calls, or at what Android's
 * shadows recorded, such as permissions, notifications, alarms, started activities and views. Each
 * test gets the running activity as host.game from the Host rule. Host.idle runs the UI work that
 * is already posted. Host.waitFor polls a condition for work that finishes on other threads. Some
 * tests reset or swap the static state they depend on before using it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Insets;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.GoogleServiceClient;
import com.sellerex.titan.HelpshiftTitan;
import com.sellerex.titan.LocationService;
import com.sellerex.titan.MoviePlayerSurface;
import com.sellerex.titan.PushMessageService;
import com.sellerex.titan.ScInfoBox;
import com.sellerex.titan.SentryTitan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSurfaceView;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import app.bridge.DisplayCutoutListener;
import core.SdkState;
import engine.Engine;
import host.Host;
import io.sentry.Sentry;
import io.sentry.android.core.SentryInitProvider;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import supportsdk.SupportApi;

/** The engine's services, started as the engine or Android starts them, to what reaches the natives. */
@RunWith(RobolectricTestRunner.class)
public class EngineServices2Test {
    /**
     * Every test here reaches the activity through this rule's host.game.
     */
    @Rule
    public final Host host = new Host();

    // location updates wait for the permission, then each better fix reaches locationChanged once until they are stopped.
    @Test
    public void locationFixesReachTheEngine() {
        LocationService service = new LocationService();
        service.init(1000L);
        // Both providers are enabled so that GPS and network fixes can each be delivered by the
        // shadow.
        ShadowLocationManager locations = shadowOf(service.locationManager);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Updates are started before the permission is granted, so the service asks for it instead
        // of registering listeners.
        service.startUpdatingLocation();
        Host.idle();
        // The service asks with request code 1, and the answer below is sent back with that same
        // code.
        assertEquals(1, shadowOf(host.game).getLastRequestedPermission().requestCode);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        // The shadow application grants the permission before the result arrives, so the
        // permission check that follows the result succeeds.
        shadowOf(host.game.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.game.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Host.idle();
        // There is no earlier fix yet, and a new fix beats a null one, so this 8 m GPS fix at time
        // 1000 is passed on.
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 1000L, 8f));
        // a 900 m network fix a moment later is worse and is not passed on; the next GPS fix is
        locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 3000L, 900f));
        // This fix is 4 s newer than the first and just as accurate, so it passes. Its changed
        // latitude tells it apart in the call log.
        Location next = fix(LocationManager.GPS_PROVIDER, 5000L, 8f);
        next.setLatitude(60.2);
        locations.simulateLocation(next);
        // The fixes reach the engine asynchronously, so the test polls until two calls are logged.
        Host.waitFor("locationChanged", () -> Engine.calls("locationChanged").size() >= 2);
        // Each call is logged as time, latitude, longitude. The 900 m network fix at 3000 is
        // absent.
        assertEquals("[locationChanged(1000, 60.17, 24.94), locationChanged(5000, 60.2, 24.94)]", Engine.calls("locationChanged").toString());
        service.stopUpdatingLocation();
        Host.idle();
        // After the stop, no listener is left registered with the location manager.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    // the better-location rule: much newer wins, much older loses, else accuracy and provider decide.
    @Test
    public void betterLocationRule() {
        // This is the reference fix: GPS at 1,000,000 ms with 20 m accuracy. Each case below
        // differs from it in time, provider and accuracy.
        Location best = fix("gps", 1_000_000L, 20f);
        assertTrue(LocationService.isBetterLocation(best, null));
        assertFalse(LocationService.isBetterLocation(null, best));
        // Here the new fix is 180,000 ms (three minutes) newer. It wins even though it is a 500 m
        // network fix.
        assertTrue(LocationService.isBetterLocation(fix("network", 1_000_000L + 180_000L, 500f), best));
        // Being three minutes older loses, even at 1 m accuracy.
        assertFalse(LocationService.isBetterLocation(fix("gps", 1_000_000L - 180_000L, 1f), best));
        // Being 30 s older is not decisive, so accuracy decides: 5 m beats 20 m.
        assertTrue(LocationService.isBetterLocation(fix("network", 1_000_000L - 30_000L, 5f), best));
        // This fix is 30 s newer, from the same provider, and 130 m less accurate, and it is still
        // accepted.
        assertTrue(LocationService.isBetterLocation(fix("gps", 1_000_000L + 30_000L, 150f), best));
        // This case matches the previous one except that the provider differs from the
        // reference's, and it is rejected.
        assertFalse(LocationService.isBetterLocation(fix("network", 1_000_000L + 30_000L, 150f), best));
        // This fix is 280 m less accurate, from the same provider, and it is rejected, so the
        // cut-off lies between this case and the 150 m one.
        assertFalse(LocationService.isBetterLocation(fix("gps", 1_000_000L + 30_000L, 300f), best));
    }

    // a new push token goes to the engine; a pushed message becomes a local notification; an alarm shows one only without the game.
    @Test
    public void pushAndAlarmNotifications() throws Exception {
        // Robolectric creates the service and runs its lifecycle, as Android would for a message
        // service.
        PushMessageService push = Robolectric.setupService(PushMessageService.class);
        // The token is logged as the second argument of queuePushNotificationValueUpdate, with 0
        // first and an empty third value.
        push.onNewToken("token-1");
        assertEquals("[queuePushNotificationValueUpdate(0, token-1, )]", Engine.calls("queuePushNotificationValueUpdate").toString());

        // a message with data only and no notification shows nothing
        Bundle dataOnly = new Bundle();
        dataOnly.putString("channelId", "wars");
        push.onMessageReceived(new RemoteMessage(dataOnly));
        // Shown notifications are read from the NotificationManager's shadow.
        NotificationManager manager = (NotificationManager) host.game.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        Bundle message = new Bundle();
        // RemoteMessage carries a notification payload in its bundle under the gcm.n.* keys. The
        // dataOnly bundle has none of them and showed nothing.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Clan war");
        message.putString("gcm.n.body", "Your clan war starts now");
        message.putString("channelId", "wars");
        // Read as a signed decimal int, -65536 is 0xFFFF0000, which is the colour asserted below.
        message.putString("color", "-65536");
        push.onMessageReceived(new RemoteMessage(message));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Clan war", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your clan war starts now", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("wars", shown.getChannelId());
        assertEquals(0xFFFF0000, shown.color);

        // the engine schedules two local notifications and cancels one; the other's alarm goes off
        host.game.scheduleLocalNotification(7, 3600, "Builder", "Your builder is done", "res/done.wav", null, null, null, null, null, 0);
        host.game.scheduleLocalNotification(8, 600, "Shield", "Your shield is down", null, null, null, null, null, null, 0);
        // Cancelling id 8 removes its alarm, so only id 7's alarm is left.
        host.game.cancelLocalNotification(8);
        ShadowAlarmManager alarms = shadowOf(host.game.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // While the game is running, the fired alarm sends cancelNotification(7) to the engine.
        // The count stays at 1, the push notification, so no new notification is posted.
        alarms.fireAlarm(alarm);
        Host.waitFor("cancelNotification", () -> Engine.calls("cancelNotification").size() == 1);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        GameApp game = GameApp.instance;
        // Clearing GameApp.instance stands for the game not running. The finally block restores it
        // for the rest of the test.
        GameApp.instance = null;
        try {
            // The alarm's PendingIntent is sent directly, as the system would send it when the
            // alarm goes off.
            alarm.operation.send();
            Host.waitFor("the alarm's notification", () -> shadowOf(manager).getAllNotifications().size() == 2);
        } finally {
            GameApp.instance = game;
        }
        // Each firing reports cancelNotification(7), with or without the game.
        assertEquals("[cancelNotification(7), cancelNotification(7)]", Engine.calls("cancelNotification").toString());
        // The notification id used for lookup is the title's hashCode.
        Notification builder = shadowOf(manager).getNotification("Builder".hashCode());
        assertEquals("Your builder is done", builder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // the info box shows its text and button, whose press reaches the game and closes the box; the movie surface.
    @Test
    public void infoBoxAndMovieSurface() {
        List<View> clicks = new ArrayList<>();
        // Presses are recorded by the listener passed in, which adds the pressed view to clicks.
        ScInfoBox box = ScInfoBox.make("Saved", 0, "Undo", clicks::add);
        box.show();
        Host.idle();
        // The overlay is looked up before the press so that the test can check afterwards that it
        // was detached.
        View overlay = host.game.findViewById(ScInfoBox.viewId);
        assertEquals("Saved", ((TextView) box.layout.findViewById(com.sellerex.id.R.id.infoBoxText)).getText().toString());
        box.layout.findViewById(com.sellerex.id.R.id.infoBoxButton).performClick();
        Host.idle();
        assertEquals(1, clicks.size());
        // After the press, both the box's layout and the overlay are off their parents.
        assertNull(box.layout.getParent());
        assertNull(overlay.getParent());

        List<String> events = new ArrayList<>();
        MoviePlayerSurface movie = new MoviePlayerSurface();
        // The callback records each surface event, with its width, so the order can be checked.
        movie.show(new SurfaceHolder.Callback() {
            @Override public void surfaceCreated(SurfaceHolder holder) { events.add("created"); }
            @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { events.add("changed " + width); }
            @Override public void surfaceDestroyed(SurfaceHolder holder) { events.add("destroyed"); }
        });
        // Robolectric's SurfaceView has no real surface. Its fake holder keeps the registered
        // callbacks, which the test then calls itself.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(movie.getSurfaceView())).getFakeSurfaceHolder();
        // The loop iterates over a copy, so a callback that changes the holder's list does not
        // disturb it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        assertNotNull(movie.getSurfaceView().getParent());
        movie.hide();
        // hide detaches the surface view and unregisters its callbacks.
        assertNull(movie.getSurfaceView().getParent());
        assertTrue(holder.getCallbacks().isEmpty());
        // No "destroyed" event appears, so hide did not deliver surfaceDestroyed to this callback.
        assertEquals("[created, changed 640]", events.toString());
    }

    // the bridge's screen helpers: cutout margins, keep-screen-on, clipboard.
    @Test
    public void screenHelpersReportToTheEngine() throws Exception {
        // The cutout's insets are 0 left, 40 top, 0 right and 20 bottom.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 40, 0, 20), null, null, null, null);
        WindowInsets insets = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        new DisplayCutoutListener(host.game).onApplyWindowInsets(host.game.glView, insets);
        // The expected call carries 20 and then 40 as its first two values, with 0 for the last
        // two.
        Host.waitFor("setSafeMargins", () -> Engine.calls("setSafeMargins").contains("setSafeMargins(20, 40, 0, 0)"));

        // the engine's start: screen kept on, orientation locked to the allowed landscape, the user agent for its requests
        Engine.allowedRotations = 12;
        // The engine is started with null for its last two arguments.
        Engine.start(host.game, null, null);
        Host.idle();
        assertTrue(host.game.glView.getKeepScreenOn());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.game.getRequestedOrientation());
        assertFalse(Engine.userAgent.isEmpty());
        // The keep-screen-on change is only checked after the notifyTime wait below.
        host.game.setKeepScreenOn(false);
        host.game.notifyTime(1234L);
        Host.waitFor("notifyTime", () -> !Engine.calls("notifyTime").isEmpty());
        assertFalse(host.game.glView.getKeepScreenOn());
        assertEquals("[notifyTime(1234)]", Engine.calls("notifyTime").toString());

        // the engine reads the clipboard from its own thread and waits for the UI thread's answer
        ClipboardManager clipboard = (ClipboardManager) host.game.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard reads as an empty string.
        assertEquals("", host.game.getClipboardText());
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ABC-123"));
        // The read runs on a thread of its own, as the engine's thread would run it.
        FutureTask<String> paste = new FutureTask<>(host.game::getClipboardText);
        new Thread(paste).start();
        Host.waitFor("the clipboard's text", paste::isDone);
        // get() is called only after isDone, so it does not block.
        assertEquals("ABC-123", paste.get());
    }

    // support: started once, the FAQ opens the support window with the metadata and tags the game set; one FAQ opens at its id.
    @Test
    public void supportOpensWithTheGamesMetadata() {
        // Clearing the flag lets start run in this test.
        HelpshiftTitan.started = false;
        HelpshiftTitan.start("key", "example.support", "app-1");
        // A second start with another key follows the first. Only the first one's effects are
        // checked.
        HelpshiftTitan.start("key2", "example.support", "app-1");
        Host.idle();
        // Setting up the support SDK turns in-app notifications on in its config.
        assertEquals(true, SupportApi.config.get("enableInAppNotification"));
        HelpshiftTitan.setMetadata("level", "12");
        HelpshiftTitan.setMetadataTags("vip,new");
        HelpshiftTitan.setCustomIssueField("clan", "sl", "Wolves");
        HelpshiftTitan.showFAQ();
        // showFAQ opens HSMainActivity asynchronously, so the test polls the next started activity
        // until it is that class.
        Host.waitFor("the support window", () -> {
            Intent next = shadowOf(host.game).peekNextStartedActivity();
            return next != null && HSMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Map<?, ?> config = SupportApi.config;
        assertEquals("12", ((Map<?, ?>) config.get("customMetadata")).get("level"));
        // The comma-separated tags string reaches the config as a two-element array.
        assertEquals("[vip, new]", java.util.Arrays.toString((String[]) config.get("tags")));
        assertTrue(HelpshiftTitan.refreshPending);
        // Taking the FAQ window out of the queue leaves only the single-FAQ activity for the next
        // peek.
        shadowOf(host.game).getNextStartedActivity();
        HelpshiftTitan.showSingleFAQ("faq-12");
        Host.waitFor("the FAQ", () -> shadowOf(host.game).peekNextStartedActivity() != null);
        // The FAQ id travels in the SINGLE_FAQ_PUBLISH_ID extra.
        assertEquals("faq-12", shadowOf(host.game).getNextStartedActivity().getStringExtra("SINGLE_FAQ_PUBLISH_ID"));
    }

    // the support SDK is set up at the start: the game's login and push token reach it, and a support message
    // that arrives by push is counted unread for the game until the conversation is opened.
    @Test
    public void supportLoginAndUnreadCount() {
        // The flag is reset so that start sets up the SDK again.
        HelpshiftTitan.started = false;
        HelpshiftTitan.start("key", "example.support", "app-1");
        // Login and the push token are sent only once the SDK reports ready.
        Host.waitFor("the support SDK", SdkState::isReady);
        // The arguments are name, id, tenant and email. Only the name, id and email are asserted.
        HelpshiftTitan.login("Chief", "player-1", "tenant-9", "chief@example.com");
        HelpshiftTitan.setPushNotificationToken("push-1");
        // The token reaches the SDK asynchronously.
        Host.waitFor("the push token", () -> SupportApi.pushToken != null);
        assertEquals("Chief", SupportApi.user.get("userName"));
        assertEquals("player-1", SupportApi.user.get("userId"));
        assertEquals("chief@example.com", SupportApi.user.get("userEmail"));
        assertEquals("push-1", SupportApi.pushToken);

        Bundle message = new Bundle();
        // With the origin value "helpshift", the message goes to the support side, and the test
        // expects it to raise the unread count to 1.
        message.putString("origin", "helpshift");
        message.putString("alert", "Support replied");
        Robolectric.setupService(PushMessageService.class).onMessageReceived(new RemoteMessage(message));
        Host.waitFor("the unread count", () -> HelpshiftTitan.getNotificationCount() == 1);
        HelpshiftTitan.showConversation();
        // The conversation opens as an activity whose SERVICE_MODE extra is WEBCHAT_SERVICE_FLAG.
        Host.waitFor("the conversation", () -> {
            Intent next = shadowOf(host.game).peekNextStartedActivity();
            return next != null && "WEBCHAT_SERVICE_FLAG".equals(next.getStringExtra("SERVICE_MODE"));
        });
        // Resuming after the conversation has opened brings the unread count back to 0.
        HelpshiftTitan.onResume();
        Host.waitFor("the unread count after reading", () -> HelpshiftTitan.getNotificationCount() == 0);
    }

    // with the DSN setting pointed at a collector on this machine, Sentry set up at the start sends it a warning.
    @Test
    public void crashWarningReachesTheCollector() throws Exception {
        MockWebServer collector = new MockWebServer();
        // Every request to the collector is answered with a default empty response.
        collector.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return new MockResponse(); }
        });
        // Port 0 lets the system pick a free port, which is read back with getPort for the DSN.
        collector.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // the DSN setting points at the collector; Android starts the manifest's init provider with the app
            shadowOf(host.game.getPackageManager()).getInternalMutablePackageInfo(host.game.getPackageName()).applicationInfo
                    .metaData.putString("io.sentry.dsn", "http://key@127.0.0.1:" + collector.getPort() + "/1");
            ProviderInfo init = host.game.getPackageManager().resolveContentProvider(host.game.getPackageName() + ".SentryInitProvider", 0);
            // Creating the provider with its resolved info runs Sentry's start-up, as Android does
            // when the app launches.
            Robolectric.buildContentProvider(SentryInitProvider.class).create(init);
            SentryTitan.captureWarning("disk full");
            String sent = "";
            // Requests are read until one holds the warning, because other reports can reach the
            // collector first. A wait of 30 s that brings nothing fails the assertion.
            while (!sent.contains("WARNING: disk full")) {
                RecordedRequest request = collector.takeRequest(30, TimeUnit.SECONDS);
                assertNotNull("no report reached the collector", request);
                // Report bodies arrive gzip-compressed, so each is decompressed before it is
                // searched.
                sent = new String(new GZIPInputStream(request.getBody().inputStream()).readAllBytes(), StandardCharsets.UTF_8);
            }
            // The warning is sent with the level "warning" and a fingerprint made of its message.
            assertTrue(sent, sent.contains("\"level\":\"warning\"") && sent.contains("\"fingerprint\":[\"WARNING: disk full\"]"));
        } finally {
            // Closing Sentry stops it sending after the test, and the collector is then shut down.
            Sentry.close();
            collector.shutdown();
        }
    }

    // platform sign-in: the quiet one finds no Play services and opens nothing; the sign-in screen's answer
    // (request 1100043) gives the client its account; sign-out forgets it.
    @Test
    public void platformSignIn() {
        GoogleServiceClient client = host.game.googleServiceClient;
        // The quiet sign-in starts no activity for a result.
        host.game.signIn(false);
        Host.idle();
        assertNull(shadowOf(host.game).getNextStartedActivityForResult());
        host.game.signIn(true);
        Host.idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host.game).getNextStartedActivityForResult();
        // The interactive sign-in starts the sign-in screen for a result with
        // GoogleServiceClient.SIGN_IN_REQUEST.
        assertEquals(GoogleServiceClient.SIGN_IN_REQUEST, started.requestCode);
        GoogleSignInAccount chosen = GoogleSignInAccount.fromAccount(new Account("player@example.com", "com.google"));
        // The chosen account comes back in the googleSignInAccount extra of an RESULT_OK answer.
        shadowOf(host.game).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", chosen));
        // The client takes the account asynchronously.
        Host.waitFor("the signed-in account", () -> client.account != null);
        assertEquals("player@example.com", client.account.getEmail());
        host.game.signOut();
        Host.idle();
        assertNull(client.account);
    }

    /**
     * Every fix has the same coordinates, 60.17 and 24.94. Only the provider, time and accuracy
     * vary.
     */
    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(60.17);
        location.setLongitude(24.94);
        location.setTime(time);
        location.setAccuracy(accuracy);
        // Elapsed realtime is set from the same millisecond time, so the two clocks agree: 1000 ms
        // becomes 1,000,000,000 ns.
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        return location;
    }
}
