/*
 * Exercises the notification paths of the sign-in SDK under Robolectric against the in-process
 * server that the Host rule holds: tokens handed to the engine bridge, binary websocket frames
 * pushed by the server, the inbox screen, chat and invite muting. setUp seeds two accounts, binds
 * mine to a game account and queues Alice's request to me before signing in. Each test then starts
 * the engine or opens a window and polls with Host.waitFor until cards, dialogs, server records or
 * recorded engine calls show the outcome. Shared singletons such as the notification queue's mute
 * outlive a test, so tearDown and a finally block reset them.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.Timestamp;
import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.websocket.proxy.protocol.ServerMessage;
import com.sellerex.websocket.proxy.protocol.common.Account;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated;
import com.sellerex.websocket.proxy.protocol.presence.AppStatus;
import com.sellerex.websocket.proxy.protocol.presence.Presence;
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import app.chat.ChatMessagesDialog;
import app.dialogs2.ConfirmDialogFragment2;
import app.notification.NotificationDialog;
import app.ui.RemoteConfiguration;
import engine.Engine;
import host.Host;
import invites.MuteInvitesDialog;

/** Messages, chat, in-app notifications and the websocket, from the bridge and the screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The rule gives each test the server, the game activity and the sign-in and wait helpers used
     * below.
     */
    @Rule
    public final Host host = new Host();
    /**
     * Account ids that addAccount returns, set in setUp before every test.
     */
    private String me;
    private String alice;

    @Before
    public void setUp() throws Exception {
        me = host.server.addAccount("me@example.com", "Me");
        alice = host.server.addAccount("alice@example.com", "Alice");
        // The server state is changed and read while holding its monitor, here as in the helpers
        // below.
        synchronized (host.server.state()) {
            // Binds my account to game account "game-1" in "titan-prod"; "game-1" is also the pid
            // claim that notificationJwt writes.
            host.server.state().bind("game-1", host.server.state().accounts.get(me), "titan-prod");
            // Request keys read "from>to", so this is a pending request from Alice to me, the one
            // the cards and the inbox show; the value is the send time in milliseconds.
            host.server.state().requests.put(alice + ">" + me, System.currentTimeMillis());
        }
        host.signInAs(me, "me@example.com");
    }

    @After
    public void tearDown() throws Exception {
        // the services outlive a test: the game closes its cards, and no mute is carried into the next test
        Engine.bridge.setNotificationsAllowed(false);
        // Idling lets the closing of the cards, started by the line above, run before the next
        // test.
        Host.idle();
        // A null unmute date lifts any mute that a snooze or the mute dialog stored.
        SupercellId.INSTANCE.getSharedServices$supercellId_release().getNotificationQueue().setUnmuteDate(null);
    }

    /** The game's configuration with push notifications instead of the websocket's. */
    private static IdConfiguration withoutWebSocket() {
        // Token, nickname, season, game and environment come from the current Engine.config; the
        // other arguments are positional and must stay in the constructor's order.
        IdConfiguration c = Engine.config;
        return new IdConfiguration(c.get_gameAccountToken(), c.getGameAccountNickname(), c.getGameSeasonName(), 0L, 0L,
                false, false, "en", c.getGame(), c.getEnvironment(), null, null, false, "", true, false, true);
    }

    /** A notification JWT as the push service delivers it to the game. */
    private static String notificationJwt(String type, JSONObject data, long expiresInSeconds) throws Exception {
        // Seconds since the epoch, the unit of iat and exp; a negative expiresInSeconds such as
        // -60 gives exp = now - 60, already past.
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject().put("pid", "game-1").put("iat", now).put("exp", now + expiresInSeconds)
                .put("payload", new JSONObject().put("type", type).put("data", data));
        // URL-safe alphabet with no line wrapping and no '=' padding, the encoding JWT segments
        // use.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // Encoded header, encoded claims and a fixed third segment are joined by dots into the
        // three-part form handleNotification receives.
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    private String friendRequestJwt(long expiresInSeconds) throws Exception {
        // The request names Alice's scid, so accepting it creates the friendship that friends()
        // looks up.
        return notificationJwt("FRIEND_REQUEST_CREATED", new JSONObject().put("scid", alice).put("name", "Alice"), expiresInSeconds);
    }

    /** The window of notification cards that shows now, if any. */
    private static NotificationDialog cards() {
        // ShadowDialog keeps every dialog shown so far, closed ones too, so isShowing picks the
        // live window; the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NotificationDialog && dialog.isShowing()) {
                return (NotificationDialog) dialog;
            }
        }
        return null;
    }

    private boolean friends() {
        synchronized (host.server.state()) {
            // The key puts the lexicographically smaller id first, so it is the same whichever
            // side accepted.
            return host.server.state().friendships.containsKey(me.compareTo(alice) < 0 ? me + "|" + alice : alice + "|" + me);
        }
    }

    private void showFriendRequestCard() throws Exception {
        // The configuration is replaced before Engine.start, so the engine starts with it.
        Engine.config = withoutWebSocket();
        Engine.start(host.game, null, null);
        Host.idle();
        // Valid for an hour, so expiry cannot drop it during the wait.
        Engine.bridge.handleNotification(friendRequestJwt(3600));
        // Both the window and the visible text are awaited; the window can exist before its card
        // text is shown.
        Host.waitFor("the card", () -> cards() != null && shows(cards().getWindow().getDecorView(), "Alice sent you a friend request"));
    }

    // a pushed friend request becomes a card; its accept button makes the two friends at the server.
    @Test
    public void pushedFriendRequestShowsACardThatAccepts() throws Exception {
        showFriendRequestCard();
        cards().findViewById(R.id.acceptButton).performClick();
        // The server records the friendship first; the same card window then changes its text
        // instead of closing.
        Host.waitFor("the friendship", this::friends);
        Host.waitFor("the accepted message", () -> cards() != null && shows(cards().getWindow().getDecorView(), "You are now friends with Alice"));
    }

    // the card's reject button closes it and counts the request as seen, so a later reminder of it is dropped.
    @Test
    public void friendRequestCardRejectClosesItAsSeen() throws Exception {
        showFriendRequestCard();
        cards().findViewById(R.id.rejectButton).performClick();
        Host.waitFor("the card closed", () -> cards() == null);
        // The seen set holds Alice's scid, so seen requests are keyed by requester.
        assertTrue(SupercellId.INSTANCE.getSharedServices$supercellId_release().getNotificationQueue().getSeenIds().contains(alice));
        assertFalse(friends());
    }

    // expired and malformed notifications are dropped; while notifications are not allowed they wait, and come when allowed.
    @Test
    public void badNotificationsAreDroppedAndHeldOnesComeWhenAllowed() throws Exception {
        Engine.config = withoutWebSocket();
        Engine.start(host.game, null, null);
        Host.idle();
        // exp lies 60 seconds in the past.
        Engine.bridge.handleNotification(friendRequestJwt(-60));
        // Has no dot-separated parts at all.
        Engine.bridge.handleNotification("not-a-jwt");
        // A friend request without a scid in its data.
        Engine.bridge.handleNotification(notificationJwt("FRIEND_REQUEST_CREATED", new JSONObject().put("name", "No one"), 3600));
        Engine.bridge.handleNotification(notificationJwt("NO_SUCH_TYPE", new JSONObject(), 3600));
        // Disallowing before the valid request makes it wait instead of showing.
        Engine.bridge.setNotificationsAllowed(false);
        Engine.bridge.handleNotification(friendRequestJwt(3600));
        // Nothing should appear, so there is no event to wait for; ten rounds of idling and 50 ms
        // sleeps, about half a second, give background work time to show anything wrongly.
        for (int i = 0; i < 10; i++) {
            Host.idle();
            Thread.sleep(50);
        }
        assertNull(cards());
        Engine.bridge.setNotificationsAllowed(true);
        Host.waitFor("the held card", () -> cards() != null);
        // Exactly one item, the held request, so none of the four bad notifications was queued.
        assertEquals(1, cards().getItems().size());
        // Disallowing again closes the shown cards, which tearDown also relies on.
        Engine.bridge.setNotificationsAllowed(false);
        Host.waitFor("the cards to close", () -> cards() == null);
    }

    /**
     * Unlike the dropped invite below, the inviter application "titan-prod" has an environment
     * part after the dash.
     */
    private String inviteJwt(String inviter, String name) throws Exception {
        return notificationJwt("INVITE_TO_PLAY", new JSONObject().put("inviterApplication", "titan-prod").put("inviterAccountId", inviter)
                .put("inviterName", name).put("link", "https://example.com/join").put("messageKey", "ingame_invite_to_play_message")
                .put("buttonKey", "ingame_invite_to_play_btn"), 3600);
    }

    // an invite to play shows a card; its snooze button mutes invites, so a later invite stays hidden.
    @Test
    public void inviteCardSnoozesLaterInvites() throws Exception {
        String bob = host.server.addAccount("bob@example.com", "Bob");
        Engine.config = withoutWebSocket();
        Engine.start(host.game, null, null);
        Host.idle();
        // an invite whose inviter application has no environment part is dropped
        Engine.bridge.handleNotification(notificationJwt("INVITE_TO_PLAY", new JSONObject().put("inviterApplication", "titan").put("inviterAccountId", bob)
                .put("inviterName", "Bob").put("link", "https://example.com/join"), 3600));
        Engine.bridge.handleNotification(inviteJwt(alice, "Alice"));
        Host.waitFor("the invite card", () -> cards() != null && !cards().getItems().isEmpty());
        // The first and only item is the invite, so the malformed invite before it took no slot.
        assertTrue(cards().getItems().get(0) instanceof app.notification.InviteToPlayNotification);
        assertEquals(1, cards().getItems().size());
        // Snooze opens the mute dialog; its ok button sets the mute.
        cards().findViewById(R.id.snoozeButton).performClick();
        Host.waitFor("the mute dialog", () -> ShadowDialog.getLatestDialog() instanceof MuteInvitesDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        // The card may either close or stay open with no items.
        Host.waitFor("the card to leave", () -> cards() == null || cards().getItems().isEmpty());
        // a later invite is held back, while a friend request sent after it is shown
        Engine.bridge.handleNotification(inviteJwt(bob, "Bob"));
        Engine.bridge.handleNotification(friendRequestJwt(3600));
        Host.waitFor("the request card", () -> cards() != null && shows(cards().getWindow().getDecorView(), "Alice sent you a friend request"));
        // One item, the request, so the muted invite stayed out of the window.
        assertEquals(1, cards().getItems().size());
    }

    // online, the websocket carries a friend request to a card and a friend's presence to the engine.
    @Test
    public void websocketFramesReachTheCardsAndTheEngine() throws Exception {
        synchronized (host.server.state()) {
            // Uses the ordered key that friends() reads, so Alice counts as my friend when her
            // presence arrives.
            host.server.state().friendships.put(me.compareTo(alice) < 0 ? me + "|" + alice : alice + "|" + me, 1L);
        }
        // Bob is a requester with no friendship.
        String bob = host.server.addAccount("bob@example.com", "Bob");
        // presence over the websocket is on in the remote configuration that an earlier session stored
        SupercellId.INSTANCE.updateRemoteConfiguration$supercellId_release(new RemoteConfiguration(new JSONObject().put("webSocketPresence", true), "1"));
        // commit writes synchronously, so the stored copy is in place before Engine.start.
        host.game.getSharedPreferences("MyPreferences", 0).edit().putString("storedConfiguration", "{\"webSocketPresence\":true}").commit();
        try {
            Engine.start(host.game, null, null);
            Host.idle();
            // waitFor retries; each try asks the server with a zero wait.
            Host.waitFor("websocket", () -> waitForSocket(me));

            // Messages are built empty and filled through with(), which calls each message's own
            // setter, innermost first: an Account holding Bob's id, wrapped in an IdSocialAccount.
            IdSocialAccount requester = with(IdSocialAccount.newBuilder().build(), "setAccount", with(Account.newBuilder().build(), "setAccount", bob));
            NotificationFriendRequestCreated created = with(with(NotificationFriendRequestCreated.newBuilder().build(), "setRequesterAccount", requester),
                    "setRequesterName", "Bob");
            // Protobuf timestamps count seconds; one hour from now.
            Timestamp expiry = Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000 + 3600).build();
            NotificationMessage notification = with(with(NotificationMessage.newBuilder().build(), "setFriendRequestCreated", created), "setExpiration", expiry);
            ServerMessage notificationFrame = with(with(ServerMessage.newBuilder().build(), "setVersion", 1), "setNotification", notification);
            // Expects pushBinary to report 1, matching the single socket awaited above.
            assertEquals(1, host.server.pushBinary(me, notificationFrame.toByteArray()));
            Host.waitFor("the card", () -> cards() != null && shows(cards().getWindow().getDecorView(), "Bob sent you a friend request"));

            // The application matches my game binding; the status timestamp is in milliseconds.
            AppStatus status = with(with(with(with(AppStatus.newBuilder().build(), "setApplication", "titan-prod"),
                    "setApplicationAccount", "game-2"), "setStatusValue", 1), "setStatusTimestamp", System.currentTimeMillis());
            Presence presence = with(with(Presence.newBuilder().build(), "setAccount", alice), "addStatus", status);
            ServerMessage presenceFrame = with(with(ServerMessage.newBuilder().build(), "setVersion", 1),
                    "setPresence", with(PresenceMessage.newBuilder().build(), "addPresences", presence));
            assertEquals(1, host.server.pushBinary(me, presenceFrame.toByteArray()));
            // The presence may arrive through either engine call, so both call logs are joined and
            // searched.
            Host.waitFor("the presence at the engine", () -> (Engine.calls("resetPresences") + "" + Engine.calls("updatePresences")).contains(alice));
            // The call log is the failure message, to show what the engine did receive.
            assertTrue(Engine.calls.toString(), (Engine.calls("resetPresences") + "" + Engine.calls("updatePresences")).contains("currentGameOnline=true"));
        } finally {
            // back to the empty configuration that a first start has (the configuration outlives the test)
            SupercellId.INSTANCE.updateRemoteConfiguration$supercellId_release(new RemoteConfiguration(new JSONObject(), null));
        }
    }

    // the own profile's messages button opens the inbox with the received request; confirming it makes friends.
    // A received season pass is declined: it is gone at the server, from the inbox and from the game's shop items.
    @Test
    public void inboxAcceptsAReceivedRequestAndDeclinesASeasonPass() {
        String pass;
        synchronized (host.server.state()) {
            // A season pass in the "titan" game, set below as pending receipt from Carl.
            server.State.Item item = host.server.state().addItem(me, "SEASON_PASS", "SEASON_PASS", java.util.List.of("titan"));
            item.status = "RECEIVE_PENDING";
            item.donator = host.server.addAccount("carl@example.com", "Carl");
            pass = item.id;
        }
        // The window opens on my own profile, whose messages button is awaited.
        MainActivity window = host.open(null, null);
        Host.waitFor("the profile", () -> window.findViewById(R.id.profile_messages_button) != null);
        window.findViewById(R.id.profile_messages_button).performClick();
        // Rows load asynchronously, so both Alice's name and the confirm button are awaited.
        Host.waitFor("the request in the inbox", () -> shows(window.getWindow().getDecorView(), "Alice")
                && window.findViewById(R.id.confirmButton) != null);
        // Child 0 is the list's first laid-out row, so the header must sit on top.
        Host.waitFor("the requests' header on top", () -> shows(((RecyclerView) window.findViewById(R.id.messagesList)).getChildAt(0), "Friend requests"));
        window.findViewById(R.id.confirmButton).performClick();
        Host.waitFor("the friendship", this::friends);

        // The pass must reach setShopItems before the decline, so its later removal there can be
        // seen.
        Host.waitFor("Carl's pass in the inbox", () -> shows(window.getWindow().getDecorView(), "Carl")
                && Engine.calls("setShopItems").toString().contains(pass));
        FriendsTest.row(window.getWindow().getDecorView(), "Carl").findViewById(R.id.declineButton).performClick();
        // The view is awaited too, since requireView throws while it is null.
        Host.waitFor("the decline dialog", () -> window.getSupportFragmentManager().findFragmentByTag("popupDialog") instanceof ConfirmDialogFragment2
                && ((ConfirmDialogFragment2) window.getSupportFragmentManager().findFragmentByTag("popupDialog")).getView() != null);
        ((ConfirmDialogFragment2) window.getSupportFragmentManager().findFragmentByTag("popupDialog")).requireView().findViewById(R.id.okButton).performClick();
        // Checks the server state through host.serverHolds until the item is gone.
        Host.waitFor("the pass rejected", () -> host.serverHolds(() -> !host.server.state().items.containsKey(pass)));
        // Only the last setShopItems call counts, as earlier ones still contain the pass.
        Host.waitFor("the pass gone from the inbox and the game", () -> !shows(window.getWindow().getDecorView(), "Carl")
                && !Engine.calls("setShopItems").get(Engine.calls("setShopItems").size() - 1).contains(pass));
    }

    // openChat shows the feed's messages; a message typed and sent reaches the feed and is shown.
    @Test
    public void chatShowsAndSendsMessages() {
        Engine.start(host.game, null, null);
        Host.idle();
        // Drains the activity started so far, so the one read after openChat is the chat's.
        shadowOf(host.game).getNextStartedActivity();
        host.server.addChatMessage("feed-1", alice, "Hello from Alice");
        Engine.bridge.openChat("feed-1");
        Host.idle();
        Intent intent = shadowOf(host.game).getNextStartedActivity();
        // Builds the chat activity from that intent and runs it through create, start and resume.
        MainActivity window = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.waitFor("the feed", () -> shows(window.getWindow().getDecorView(), "Hello from Alice"));
        ((EditText) window.findViewById(R.id.editMessageView)).setText("  Hi Alice  ");
        window.findViewById(R.id.sendMessageButton).performClick();
        Host.waitFor("the sent message", () -> shows(window.getWindow().getDecorView(), "Hi Alice"));
        // The send clears the input field.
        assertEquals("", ((EditText) window.findViewById(R.id.editMessageView)).getText().toString());
        synchronized (host.server.state()) {
            // Index 1 follows Alice's message at index 0; the stored text is trimmed.
            assertEquals("Hi Alice", host.server.state().feeds.get("feed-1").get(1).text);
            assertEquals(me, host.server.state().feeds.get("feed-1").get(1).sender);
        }
    }

    // the embedded chat panel shows the feed and sends (not blanks); the mute-invites dialog mutes invites for two hours.
    @Test
    public void embeddedChatAndMuteInvites() {
        Engine.start(host.game, null, null);
        Host.idle();
        host.server.addChatMessage("feed-2", alice, "Ready?");
        // The third number becomes the panel's window width, as asserted below.
        SupercellId.INSTANCE.embedChat(host.game, "feed-2", 10, 20, 300, 400);
        ChatMessagesDialog panel = (ChatMessagesDialog) ShadowDialog.getLatestDialog();
        Host.waitFor("the feed", () -> shows(panel.getWindow().getDecorView(), "Ready?"));
        assertEquals(300, panel.getWindow().getAttributes().width);
        ((EditText) panel.findViewById(R.id.editMessageView)).setText("   ");
        // A whitespace-only message, which must not be sent.
        panel.findViewById(R.id.sendMessageButton).performClick();
        ((EditText) panel.findViewById(R.id.editMessageView)).setText("Go");
        panel.findViewById(R.id.sendMessageButton).performClick();
        // Two entries, Ready? and Go, prove the blank one was not sent.
        Host.waitFor("the sent message", () -> feedSize("feed-2") == 2);

        SupercellId.INSTANCE.showMuteInvites(host.game);
        MuteInvitesDialog mute = (MuteInvitesDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(mute.getWindow().getDecorView(), "Mute invites?"));
        mute.findViewById(R.id.okButton).performClick();
        // The ok button closes the dialog at once, so no wait is needed.
        assertFalse(mute.isShowing());
        // The mute's end time in milliseconds, from the queue's preferences.
        long unmute = host.game.getSharedPreferences("NotificationQueue", 0).getLong("unmuteData", 0L);
        // Two hours is 7,200,000 ms; the 7,100,000 bound leaves 100 seconds for time passed during
        // the test.
        assertTrue(unmute > System.currentTimeMillis() + 7_100_000L);
    }

    private int feedSize(String feed) {
        synchronized (host.server.state()) {
            return host.server.state().feeds.get(feed).size();
        }
    }

    private boolean waitForSocket(String scid) {
        try {
            // InterruptedException is turned into an AssertionError because the waitFor lambda
            // cannot throw checked exceptions.
            return host.server.waitForSocket(scid, 0);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a text view under the root shows the text. */
    static boolean shows(View root, String text) {
        // Only shown text views count, and a substring is enough.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first; the search stops at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets a field of a generated (lite) protobuf message through its private setter. */
    @SuppressWarnings("unchecked")
    private static <T> T with(T message, String setter, Object argument) {
        // The first declared method with this name and one parameter is used; getDeclaredMethods
        // has no fixed order, so overloads of one name are not told apart.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                try {
                    // Generated lite setters are private, so access must be opened.
                    method.setAccessible(true);
                    // The setter changes the message in place, so returning the same instance lets
                    // calls nest.
                    method.invoke(message, argument);
                    return message;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // No setter with that name and one parameter exists.
        throw new AssertionError("no " + setter);
    }
}
