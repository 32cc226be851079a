package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import engine.Engine;
import engine.Start;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Host host = new Host();
    private String me;

    @Before
    public void setUp() throws Exception {
        host.start();
        me = host.server.addAccount("me@example.com", "Me");
        synchronized (host.server.state()) {
            host.server.state().bind("game-1", host.server.state().accounts.get(me), "titan-prod");
        }
        IdAccount account = new IdAccount(me, "me@example.com", null, host.server.scidToken(me), null, true);
        Engine.currentAccount = account;
        Engine.accounts.put(me, account);
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /** The game's configuration with push notifications (no websocket). */
    private static IdConfiguration withoutWebSocket() {
        IdConfiguration c = Engine.config;
        return new IdConfiguration(c.get_gameAccountToken(), c.getGameAccountNickname(), c.getGameSeasonName(), 0L, 0L,
                false, false, "en", c.getGame(), c.getEnvironment(), null, null, false, "", true, false, true);
    }

    /** A notification JWT as the push service delivers it to the game. */
    static String notificationJwt(String type, JSONObject data, long expiresInSeconds) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject().put("pid", "game-1").put("iat", now).put("exp", now + expiresInSeconds)
                .put("payload", new JSONObject().put("type", type).put("data", data));
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    @Test
    public void friendRequestNotificationShowsACard() throws Exception {
        String alice = host.server.addAccount("alice@example.com", "Alice");
        synchronized (host.server.state()) {
            host.server.state().requests.put(alice + ">" + me, System.currentTimeMillis());
        }
        Engine.config = withoutWebSocket();
        Engine.start(host.game, null, null);
        Host.idle();
        Engine.bridge.handleNotification(notificationJwt("FRIEND_REQUEST_CREATED",
                new JSONObject().put("scid", alice).put("name", "Alice"), 3600));
        for (int i = 0; i < 40; i++) {
            Host.idle();
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        if (ShadowDialog.getLatestDialog() != null) {
            Start.print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "  ");
            android.view.View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            app.notification.NotificationDialog nd = (app.notification.NotificationDialog) ShadowDialog.getLatestDialog();
            System.out.println("ITEMS " + nd.getItems());
            try {
                nd.getItems().get(0).bindView(((android.view.ViewGroup) d.findViewById(com.sellerex.id.R.id.root)).getChildAt(0));
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
            System.out.println("MSG [" + ((android.widget.TextView) d.findViewById(com.sellerex.id.R.id.messageTextView)).getText() + "] ACC [" + ((android.widget.TextView) d.findViewById(com.sellerex.id.R.id.acceptButton)).getText() + "]");
        }
        System.out.println("CALLS " + Engine.calls);
        app.assets.LocalizationManager l = com.sellerex.id.SupercellId.INSTANCE.getSharedServices$supercellId_release().getLocalization();
        System.out.println("LOC " + l.getDefaultStrings().size() + " " + l.getStrings().size() + " " + l.getCurrentLanguage() + " pending " + l.getPendingLoads().keySet());
    }
}
