package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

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
import com.sellerex.titan.TimeAlarm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bridge.ClipboardReader;
import app.bridge.DisplayCutoutListener;
import app.bridge.KeepScreenOnTask;
import app.bridge.SignInTask;
import app.bridge.SignOutTask;
import engine.Engine;
import host.Host;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import supportsdk.SupportApi;

/** The engine's services (J52-J56), started as the engine or Android starts them, to what reaches the natives. */
@RunWith(RobolectricTestRunner.class)
public class EngineServices2Test {
    @Rule
    public final Host host = new Host();

    // J52: location updates wait for the permission, then each fix reaches locationChanged until they are stopped.
    @Test
    public void locationFixesReachTheEngine() {
        LocationService service = new LocationService();
        service.init(1000L);
        ShadowLocationManager locations = shadowOf(service.locationManager);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        service.startUpdatingLocation();
        Host.idle();
        assertEquals(1, shadowOf(host.game).getLastRequestedPermission().requestCode);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        shadowOf(host.game.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.game.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Host.idle();
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 1000L, 10f));
        Host.waitFor("locationChanged", () -> !Engine.calls("locationChanged").isEmpty());
        assertTrue(Engine.calls("locationChanged").get(0), Engine.calls("locationChanged").get(0).contains("60.17, 24.94"));
        service.stopUpdatingLocation();
        Host.idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    // J52: the better-location rule: much newer wins, much older loses, else accuracy and provider decide.
    @Test
    public void betterLocationRule() {
        Location best = fix("gps", 1_000_000L, 20f);
        assertTrue(LocationService.isBetterLocation(best, null));
        assertFalse(LocationService.isBetterLocation(null, best));
        assertTrue(LocationService.isBetterLocation(fix("network", 1_000_000L + 180_000L, 500f), best));
        assertFalse(LocationService.isBetterLocation(fix("gps", 1_000_000L - 180_000L, 1f), best));
        assertTrue(LocationService.isBetterLocation(fix("network", 1_000_000L - 30_000L, 5f), best));
        assertTrue(LocationService.isBetterLocation(fix("gps", 1_000_000L + 30_000L, 150f), best));
        assertFalse(LocationService.isBetterLocation(fix("network", 1_000_000L + 30_000L, 150f), best));
        assertFalse(LocationService.isBetterLocation(fix("gps", 1_000_000L + 30_000L, 300f), best));
    }

    // J53: a new push token goes to the engine; a pushed message becomes a local notification; an alarm shows one only without the game.
    @Test
    public void pushAndAlarmNotifications() {
        PushMessageService push = Robolectric.setupService(PushMessageService.class);
        push.onNewToken("token-1");
        assertEquals("[queuePushNotificationValueUpdate(0, token-1, )]", Engine.calls("queuePushNotificationValueUpdate").toString());

        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Clan war");
        message.putString("gcm.n.body", "Your clan war starts now");
        message.putString("channelId", "wars");
        message.putString("color", "-65536");
        push.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) host.game.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Clan war", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your clan war starts now", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("wars", shown.getChannelId());
        assertEquals(0xFFFF0000, shown.color);

        Intent alarm = new Intent(host.game, TimeAlarm.class).putExtra("title", "Builder").putExtra("msg", "Your builder is done")
                .putExtra("id", 7).putExtra("sound", "res/done.wav");
        new TimeAlarm().onReceive(host.game, alarm);
        Host.waitFor("cancelNotification", () -> Engine.calls("cancelNotification").size() == 1);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        GameApp game = GameApp.instance;
        GameApp.instance = null;
        try {
            new TimeAlarm().onReceive(host.game, alarm);
            Host.waitFor("the alarm's notification", () -> shadowOf(manager).getAllNotifications().size() == 2);
        } finally {
            GameApp.instance = game;
        }
        assertEquals("[cancelNotification(7), cancelNotification(7)]", Engine.calls("cancelNotification").toString());
        Notification builder = shadowOf(manager).getNotification("Builder".hashCode());
        assertEquals("Your builder is done", builder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // J54: the info box shows its text and button, whose press reaches the game and closes the box; the movie surface.
    @Test
    public void infoBoxAndMovieSurface() {
        List<View> clicks = new ArrayList<>();
        ScInfoBox box = ScInfoBox.make("Saved", 0, "Undo", clicks::add);
        box.show();
        Host.idle();
        View overlay = host.game.findViewById(ScInfoBox.viewId);
        assertEquals("Saved", ((TextView) box.layout.findViewById(com.sellerex.id.R.id.infoBoxText)).getText().toString());
        box.layout.findViewById(com.sellerex.id.R.id.infoBoxButton).performClick();
        Host.idle();
        assertEquals(1, clicks.size());
        assertNull(box.layout.getParent());
        assertNull(overlay.getParent());

        List<String> events = new ArrayList<>();
        MoviePlayerSurface movie = new MoviePlayerSurface();
        movie.show(new SurfaceHolder.Callback() {
            @Override public void surfaceCreated(SurfaceHolder holder) { events.add("created"); }
            @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { events.add("changed " + width); }
            @Override public void surfaceDestroyed(SurfaceHolder holder) { events.add("destroyed"); }
        });
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(movie.getSurfaceView())).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        assertNotNull(movie.getSurfaceView().getParent());
        movie.hide();
        assertNull(movie.getSurfaceView().getParent());
        assertTrue(holder.getCallbacks().isEmpty());
        assertEquals("[created, changed 640]", events.toString());
    }

    // J54: the bridge's screen helpers: cutout margins, keep-screen-on, clipboard.
    @Test
    public void screenHelpersReportToTheEngine() throws Exception {
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 40, 0, 20), null, null, null, null);
        WindowInsets insets = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        new DisplayCutoutListener(host.game).onApplyWindowInsets(host.game.glView, insets);
        Host.waitFor("setSafeMargins", () -> Engine.calls("setSafeMargins").contains("setSafeMargins(20, 40, 0, 0)"));

        new KeepScreenOnTask(host.game.glView, true).run();
        assertTrue(host.game.glView.getKeepScreenOn());
        ClipboardManager clipboard = (ClipboardManager) host.game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("", new ClipboardReader(host.game).call());
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ABC-123"));
        assertEquals("ABC-123", new ClipboardReader(host.game).call());
    }

    // J55: support: started once, the FAQ opens the support window with the metadata and tags the game set.
    @Test
    public void supportOpensWithTheGamesMetadata() {
        HelpshiftTitan.started = false;
        HelpshiftTitan.start("key", "example.support", "app-1");
        HelpshiftTitan.start("key2", "example.support", "app-1");
        Host.idle();
        assertEquals(true, SupportApi.config.get("enableInAppNotification"));
        HelpshiftTitan.setMetadata("level", "12");
        HelpshiftTitan.setMetadataTags("vip,new");
        HelpshiftTitan.setCustomIssueField("clan", "sl", "Wolves");
        HelpshiftTitan.showFAQ();
        Host.waitFor("the support window", () -> {
            Intent next = shadowOf(host.game).peekNextStartedActivity();
            return next != null && HSMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Map<?, ?> config = SupportApi.config;
        assertEquals("12", ((Map<?, ?>) config.get("customMetadata")).get("level"));
        assertEquals("[vip, new]", java.util.Arrays.toString((String[]) config.get("tags")));
        assertTrue(HelpshiftTitan.refreshPending);
    }

    // J56: a warning reaches crash reporting as a WARNING event; platform sign-in opens its screen for a result.
    @Test
    public void crashWarningAndSignIn() {
        List<SentryEvent> sent = new ArrayList<>();
        Sentry.init(options -> {
            options.setDsn("https://key@127.0.0.1/1");
            options.setBeforeSend((event, hint) -> {
                sent.add(event);
                return null;
            });
        });
        try {
            SentryTitan.captureWarning("disk full");
        } finally {
            Sentry.close();
        }
        assertEquals(1, sent.size());
        assertEquals("WARNING: disk full", sent.get(0).getMessage().getFormatted());
        assertEquals(SentryLevel.WARNING, sent.get(0).getLevel());
        assertEquals("[WARNING: disk full]", sent.get(0).getFingerprints().toString());

        GoogleServiceClient client = new GoogleServiceClient(host.game);
        new SignInTask(client, false).run();
        Host.idle();
        assertNull(shadowOf(host.game).getNextStartedActivityForResult());
        new SignInTask(client, true).run();
        Host.idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host.game).getNextStartedActivityForResult();
        assertEquals(1100043, started.requestCode);
        assertEquals(GoogleServiceClient.ACTION_SIGN_IN, started.intent.getAction());
        new SignOutTask(client).run();
        assertNull(client.account);
    }

    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(60.17);
        location.setLongitude(24.94);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }
}
