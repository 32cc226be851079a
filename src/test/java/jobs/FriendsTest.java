/*
 * Robolectric tests drive the friends screens from start to finish. Each test seeds the shared
 * server State with accounts, requests or friendships, then opens a MainActivity through the Host
 * rule or the engine bridge. It clicks views and polls until the server state or the engine's
 * recorded calls show the effect. Every access to State happens inside synchronized (state), so no
 * read or write interleaves with other holders of that monitor. The helpers row and shows search
 * the live view tree for visible text, dialog waits for a DialogFragment by tag, and onlineFrame
 * hand-encodes a protobuf frame that is pushed over the websocket.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.CodedOutputStream;
import com.sellerex.id.IdAccount;
import com.sellerex.id.IdIngameFriend;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.util.NormalizedError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import engine.Engine;
import host.Host;
import server.State;

/** Friends, friend requests, in-game friends, invite friends and invite to play. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * JUnit applies this rule around every test, so each test gets its own server, signed-in game
     * and waiting helpers.
     */
    @Rule
    public final Host host = new Host();
    /**
     * Taken once per test in setUp; every helper below locks on this same object.
     */
    private State state;
    /**
     * These hold the account ids returned by addAccount, not the e-mail addresses, and are what
     * the request and friendship keys are built from.
     */
    private String me;
    private String alice;
    private String bob;

    @Before
    public void setUp() throws Exception {
        state = host.server.state();
        // Each player gets a distinct game account id; the tests reuse these ids as the first
        // IdIngameFriend argument and as the presence frame's account, so in-game entries line up
        // with these server accounts.
        me = player("me@example.com", "Me", "game-1");
        alice = player("alice@example.com", "Alice", "game-2");
        bob = player("bob@example.com", "Bob", "game-3");
        // Only the first player is signed in; the others exist solely on the server side, as
        // people to befriend.
        host.signInAs(me, "me@example.com");
    }

    /** An account with a name and an avatar, bound to a game account of this game. */
    private String player(String email, String name, String pid) {
        String scid = host.server.addAccount(email, name);
        // The avatar and the binding are written under one lock, so no other holder of the lock
        // sees an account with only one of them.
        synchronized (state) {
            state.accounts.get(scid).avatarImage = "Avatar1";
            // The same application string is used in the presence frames below, so those frames
            // match this binding.
            state.bind(pid, state.accounts.get(scid), "titan-prod");
        }
        return scid;
    }

    private void request(String from, String to) {
        // The key is direction-sensitive: request(a, b) and request(b, a) are separate entries,
        // and the value is just the creation time. requested reads the same format, which is how
        // tests see requests the app sends.
        synchronized (state) { state.requests.put(from + ">" + to, System.currentTimeMillis()); }
    }

    private boolean requested(String from, String to) {
        synchronized (state) { return state.requests.containsKey(from + ">" + to); }
    }

    private boolean friends(String a, String b) {
        synchronized (state) { return state.areFriends(a, b); }
    }

    /** The visible row (a child of a list in the window) that shows the text. */
    static View row(View root, String text) {
        // This loop only runs when root is itself a list. It returns the direct child whose
        // subtree shows the text, so callers get the whole row and can find its buttons, not just
        // the TextView.
        for (int i = 0; root instanceof RecyclerView && i < ((RecyclerView) root).getChildCount(); i++) {
            if (shows(((RecyclerView) root).getChildAt(i), text)) {
                return ((RecyclerView) root).getChildAt(i);
            }
        }
        // Otherwise it descends only into shown groups, so rows in hidden screens are skipped. A
        // list with no matching row is also a ViewGroup, so its children are searched too, which
        // finds rows of nested lists.
        for (int i = 0; root instanceof ViewGroup && root.isShown() && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // The match is a case-sensitive substring, so "Bob" would also match "Bobby", while
        // "Alice" does not match "alice-in-game". isShown checks the ancestors as well.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Groups are descended without a visibility check; hidden text is still rejected by the
        // isShown test on the TextView itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The profile's add-friends button opens the hub (which shares the link), then its in-game friends until one shows. */
    private MainActivity openIngameFriends(String shown) {
        MainActivity window = host.open(null, null);
        window.findViewById(R.id.addFriendsButton).performClick();
        // The hub appears asynchronously after the click, so its in-game friends button is polled
        // for rather than looked up at once.
        host.waitFor(window, "the invite friends hub", () -> window.findViewById(R.id.invite_ingame_friends) != null);
        window.findViewById(R.id.share_invite).performClick();
        // getNextStartedActivity removes the intent it returns, so this check consumes the chooser
        // started by the share button.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(window).getNextStartedActivity().getAction());
        window.findViewById(R.id.invite_ingame_friends).performClick();
        // The in-game list fills asynchronously; the caller names an entry that is known to appear
        // last or uniquely.
        host.waitFor(window, "the in-game friends", () -> row(decor(window), shown) != null);
        return window;
    }

    private View dialog(MainActivity window, String tag) {
        // Both conditions are needed: the fragment can be registered before its view exists, and
        // requireView would throw in that gap.
        host.waitFor(window, "the dialog " + tag, () -> window.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) window.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) window.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private static View decor(MainActivity window) {
        return window.getWindow().getDecorView();
    }

    private MainActivity openNext() {
        // The window is started through the game activity, not created by Robolectric, so the test
        // takes the pending intent and builds the activity itself. The assertion message carries
        // the engine calls for diagnosis.
        Host.idle();
        Intent intent = shadowOf(host.game).getNextStartedActivity();
        assertNotNull("no window was started; engine calls: " + Engine.calls, intent);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A websocket frame (ServerMessage) whose PresenceMessage has one player online in this game. */
    private static byte[] onlineFrame(String scid, String appAccount) throws Exception {
        // Built inside out: the status message is embedded as a length-delimited field of the
        // presence, which is wrapped in a list message and finally in the top-level frame.
        // appAccount is the game account id bound in player.
        byte[] status = message(out -> { out.writeInt64(1, 1); out.writeString(2, "titan-prod"); out.writeEnum(3, 1); out.writeString(6, appAccount); });
        byte[] presence = message(out -> { out.writeString(2, scid); out.writeByteArray(3, status); });
        byte[] presences = message(out -> out.writeByteArray(1, presence));
        return message(out -> { out.writeInt32(1, 1); out.writeByteArray(11, presences); });
    }

    private interface Writer {
        void write(CodedOutputStream out) throws Exception;
    }

    private static byte[] message(Writer writer) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        // CodedOutputStream buffers internally; without this flush the byte array could come back
        // short or empty.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void gameSendsFriendRequest() {
        host.open(null, null);
        // The game asks for the request directly through the bridge, with no click, and the test
        // waits for the server to record it.
        Engine.bridge.createFriendRequest(bob);
        Host.waitFor("request to Bob", () -> requested(me, bob));
    }

    @Test
    public void friendRequestsAreAcceptedAndDeclined() {
        // Both requests exist before the screen opens, so its first load must list both.
        request(alice, me);
        request(bob, me);
        MainActivity window = host.open("FriendRequests", null);
        Engine.bridge.requestProfileInfo();
        // The screen is only checked after the engine has recorded at least one "friends" call.
        host.waitFor(window, "the game's friends", () -> !Engine.calls("friends").isEmpty());
        host.waitFor(window, "both requests", () -> row(decor(window), "Alice") != null && row(decor(window), "Bob") != null);

        row(decor(window), "Alice").findViewById(R.id.confirmButton).performClick();
        host.waitFor(window, "Alice is a friend", () -> friends(me, alice));
        // Accepting also notifies the game: some recorded friendsChanged call must mention the new
        // friend's id.
        host.waitFor(window, "the game hears of the new friend", () -> Engine.calls("friendsChanged").toString().contains(alice));

        row(decor(window), "Bob").findViewById(R.id.declineButton).performClick();
        // Declining removes the incoming request without creating a friendship, which the next
        // assertion confirms.
        host.waitFor(window, "Bob's request is gone", () -> !requested(bob, me));
        assertTrue(!friends(me, bob));
    }

    @Test
    public void addFriendsScreenShowsCodeSharesLinkAndOpensRequests() {
        request(alice, me);
        MainActivity window = host.open("AddFriends", null);
        host.waitFor(window, "the QR code", () -> ((ImageView) window.findViewById(R.id.qr_code)).getDrawable() != null);
        // The badge shows the pending request count, here "1" for the single seeded request.
        host.waitFor(window, "one request", () -> "1".equals(((TextView) window.findViewById(R.id.friend_requests_notification)).getText().toString()));

        // The "my code" info button shows its tooltip, with the tail on the anchor's side.
        window.findViewById(R.id.my_code_info_button).performClick();
        View tooltip = dialog(window, "popupDialog");
        host.waitFor(window, "the tooltip laid out", () -> tooltip.findViewById(R.id.dialogContainer).getAlpha() == 1f);
        // The != acts as an exclusive or: exactly one of the two tail views is visible, whichever
        // side the anchor is on.
        assertTrue(tooltip.findViewById(R.id.dialogTail).isShown() != tooltip.findViewById(R.id.dialogTailStart).isShown());

        window.findViewById(R.id.share_invite).performClick();
        Intent chooser = shadowOf(window).getNextStartedActivity();
        assertNotNull(chooser);
        // The chooser wraps the real share intent in EXTRA_INTENT; its text must end with the
        // signed-in account's profile id as the p query parameter.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        synchronized (state) {
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?p=" + state.accounts.get(me).profileId));
        }

        window.findViewById(R.id.friend_requests).performClick();
        host.waitFor(window, "Alice's request", () -> row(decor(window), "Alice") != null);
        row(decor(window), "Alice").findViewById(R.id.confirmButton).performClick();
        host.waitFor(window, "Alice is a friend", () -> friends(me, alice));
    }

    @Test
    public void hubSharesAndIngameFriendsAreAddedOneByOneAndAll() {
        // A third in-game friend, so that add-all has more than one player left to request after
        // the single add.
        String carol = player("carol@example.com", "Carol", "game-4");
        Engine.ingameFriends.add(new IdIngameFriend("game-2", alice, "alice-in-game", null, null, false));
        Engine.ingameFriends.add(new IdIngameFriend("game-3", bob, "bob-in-game", null, null, false));
        Engine.ingameFriends.add(new IdIngameFriend("game-4", carol, "carol-in-game", null, null, false));
        MainActivity window = openIngameFriends("bob-in-game");

        // One friend is added through its own row before add-all, which then needs a confirmation
        // popup.
        row(decor(window), "alice-in-game").findViewById(R.id.addButton).performClick();
        host.waitFor(window, "request to Alice", () -> requested(me, alice));

        window.findViewById(R.id.addAllFriendsButton).performClick();
        dialog(window, "popupDialog").findViewById(R.id.okButton).performClick();
        host.waitFor(window, "requests to Bob and Carol", () -> requested(me, bob) && requested(me, carol));
    }

    @Test
    public void addingAllShowsTheErrorOfAPlayerTheServerNoLongerKnows() {
        // This player is listed in game and then deleted on the server after the list shows, so
        // add-all still includes it but the server no longer finds it.
        String ghost = player("ghost@example.com", "Ghost", "game-9");
        Engine.ingameFriends.add(new IdIngameFriend("game-2", alice, "alice-in-game", null, null, false));
        Engine.ingameFriends.add(new IdIngameFriend("game-9", ghost, "ghost-in-game", null, null, false));
        MainActivity window = openIngameFriends("ghost-in-game");
        synchronized (state) {
            state.accounts.remove(ghost);
        }
        window.findViewById(R.id.addAllFriendsButton).performClick();
        dialog(window, "popupDialog").findViewById(R.id.okButton).performClick();
        // The other request still succeeds; the failure for the deleted player surfaces as an
        // error dialog whose arguments carry the normalized error.
        host.waitFor(window, "request to Alice", () -> requested(me, alice));
        dialog(window, "errorDialog");
        NormalizedError error = window.getSupportFragmentManager().findFragmentByTag("errorDialog").requireArguments().getParcelable("error");
        assertEquals("api_error_profile_not_found_description", error.getTextKey());
    }

    @Test
    public void inviteToPlayReachesOnlineFriend() throws Exception {
        synchronized (state) {
            // Friendship keys put the lexicographically smaller id first, joined by "|", so the
            // same pair always maps to one entry.
            state.friendships.put(me.compareTo(alice) < 0 ? me + "|" + alice : alice + "|" + me, 1L);
            state.accounts.get(me).conf.put("webSocketPresence", true);
        }
        host.open(null, null);
        Engine.bridge.openInviteToPlay("battle", "payload-1");
        MainActivity window = openNext();
        // The presence frame is only useful once the app has read the enabled flag from this
        // account's configuration.
        host.waitFor(window, "presence over the websocket", () -> SupercellId.INSTANCE.getSharedServices$supercellId_release().getConfig().getWebSocketPresenceEnable());
        byte[] frame = onlineFrame(alice, "game-2");
        // Retried until pushBinary returns more than zero, so the push is repeated until the app's
        // socket is there to receive it.
        host.waitFor(window, "the websocket", () -> host.server.pushBinary(me, frame) > 0);
        host.waitFor(window, "Alice online", () -> row(decor(window), "Alice") != null);
        row(decor(window), "Alice").findViewById(R.id.inviteButton).performClick();
        host.waitFor(window, "the invite", () -> { synchronized (state) { return !state.invites.isEmpty(); } });
        synchronized (state) {
            assertEquals(alice, state.invites.get(0).get("to"));
            assertEquals("battle", state.invites.get(0).get("inviteType"));
            assertEquals("payload-1", state.invites.get(0).get("invitePayload"));
        }
        // Exactly one invitedToPlay call was recorded, with a list holding only the invited
        // friend.
        assertEquals("[invitedToPlay([" + alice + "])]", Engine.calls("invitedToPlay").toString());
    }
}
