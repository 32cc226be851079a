/*
 * Exercises another player's public profile, the calls the game makes through Engine.bridge
 * (opening profiles, reports, shop-item claims) and the own games tab with the game page, friend
 * ranking and season-pass donation. setUp creates two players, me and Bob, each bound to a game
 * account with an in-game name and score; tests add friends, items and conf settings through the
 * server helper under the state lock. Windows are opened with host.open or, after a bridge call,
 * built by openNext from the activity the game started. Checks read shown texts by view id, poll
 * with Host.waitFor and compare with server state or the engine's recorded callback strings.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellerex.id.IdAccount;
import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.game.donate.DonateFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.dialogs2.ConfirmDialogFragment2;
import app.dialogs2.QrCodeDialogFragment;
import app.publicprofile.ReportDropDownDialog;
import engine.Engine;
import host.Host;
import server.State;

/** Public profile, connected games and a game's page, season-pass donation, shop claims and reports. */
@RunWith(RobolectricTestRunner.class)
public class PublicProfileTest {
    @Rule
    public final Host host = new Host();
    /**
     * The server state, kept both for reading and as the lock every helper takes.
     */
    private State state;
    /**
     * The scid of the signed-in player; bob is the other player's scid.
     */
    private String me;
    private String bob;

    @Before
    public void setUp() throws Exception {
        state = host.server.state();
        // Scores are 10 for me and 50 for Bob; Carol, added by some tests, has 70, which fixes the
        // ranking order.
        me = player("me@example.com", "Me", "game-1", 10);
        bob = player("bob@example.com", "Bob", "game-2", 50);
    }

    /** An account bound to a game account of this game, with its in-game name and score. */
    private String player(String email, String name, String pid, int score) {
        String scid = host.server.addAccount(email, name);
        synchronized (state) {
            state.bind(pid, state.accounts.get(scid), "titan-prod");
            // The in-game name is the lowercased name plus "-in-game", so Bob plays as
            // bob-in-game, the text rows are matched by.
            state.accounts.get(scid).connected.get("titan-prod").username = name.toLowerCase() + "-in-game";
            state.accounts.get(scid).connected.get("titan-prod").score = score;
        }
        return scid;
    }

    private void signIn() {
        host.signInAs(me, "me@example.com");
    }

    private void befriend(String other) {
        befriend(me, other);
    }

    /**
     * Same key form as the server's friendship map, smaller scid first, so befriend(a, b) and
     * befriend(b, a) write the same entry.
     */
    private void befriend(String a, String b) {
        server(s -> s.friendships.put(a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a, 1L));
    }

    /** Reads the stand-in's state under its lock. */
    private <T> T server(Function<State, T> read) {
        // Writes go through here too; the lambda's value, such as put's previous value, is
        // returned and may be ignored.
        synchronized (state) {
            return read.apply(state);
        }
    }

    /** The texts of the shown views with that id, in the window's order. */
    private static List<String> texts(View view, int id, List<String> found) {
        // Depth-first with a view before its children, so the list follows the view tree's order;
        // hidden views, other ids and non-TextViews add nothing.
        if (view instanceof TextView && view.getId() == id && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        // The condition ends the loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static List<String> texts(MainActivity window, int id) {
        return texts(window.getWindow().getDecorView(), id, new ArrayList<>());
    }

    /** The shown view with that id in the list row of the player with that in-game name. */
    private static View inRow(View view, String name, int id) {
        // View.findViewById also searches descendants, so this matches the outermost view whose
        // parent is a RecyclerView, a list row, holding a shown view with that id and a shown
        // friendPlayingNameLabel with that name; otherwise children are searched depth-first and
        // the first hit or null returned.
        View found = view.findViewById(id);
        if (view.getParent() instanceof RecyclerView && found != null && found.isShown()
                && texts(view, R.id.friendPlayingNameLabel, new ArrayList<>()).contains(name)) {
            return found;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = inRow(((ViewGroup) view).getChildAt(i), name, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the window's popup dialog of that kind, once it shows. */
    private static View dialog(MainActivity window, Class<? extends Fragment> kind) {
        // Polls until the fragment tagged popupDialog is of the wanted class and has a view, so an
        // older popup under that tag does not match.
        Host.waitFor(kind.getSimpleName(), () -> {
            Fragment dialog = window.getSupportFragmentManager().findFragmentByTag("popupDialog");
            return kind.isInstance(dialog) && dialog.getView() != null;
        });
        return window.getSupportFragmentManager().findFragmentByTag("popupDialog").requireView();
    }

    /** The window the game's call started over the game. */
    private MainActivity openNext() {
        // Idling first lets the game's startActivity call be recorded; the window is then built
        // from that intent and fully set up.
        Host.idle();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(host.game).getNextStartedActivity()).setup().get();
    }

    /** The engine's callbacks of that name, once there are count of them. */
    private static List<String> callbacks(String name, int count) {
        // Waits for at least count calls and returns the whole list, so the n-th callback is at
        // index n minus one.
        Host.waitFor(name, () -> Engine.calls(name).size() >= count);
        return Engine.calls(name);
    }

    @Test
    public void publicProfileFromALinkShowsThePlayersGamesAndSendsAndCancelsARequest() {
        signIn();
        String profileId = server(s -> s.accounts.get(bob).profileId);
        // Opens the window from a /p/ link with Bob's profile id, the same form the share check
        // below expects.
        MainActivity window = host.open(null, host.server.baseUrl() + "/p/?p=" + profileId);
        Host.waitFor("Bob's profile and game", () -> texts(window, R.id.profile_name).contains("Bob")
                && texts(window, R.id.systemNicknameLabel).contains("bob-in-game"));

        // The first press sends a friend request; the second asks to cancel it, confirmed with OK.
        window.findViewById(R.id.profile_status_button).performClick();
        // Request keys are sender>receiver, here from me to Bob.
        Host.waitFor("request to Bob", () -> server(s -> s.requests.containsKey(me + ">" + bob)));
        Host.waitFor("request shown", () -> texts(window, R.id.profile_status_text).contains("Request sent"));

        window.findViewById(R.id.profile_status_button).performClick();
        dialog(window, ConfirmDialogFragment2.class).findViewById(R.id.okButton).performClick();
        Host.waitFor("request cancelled", () -> !server(s -> s.requests.containsKey(me + ">" + bob)));

        // The drop-down shares the profile's link and shows its QR code.
        window.findViewById(R.id.profile_name).performClick();
        dialog(window, ReportDropDownDialog.class).findViewById(R.id.button_share_link).performClick();
        // The started intent is a chooser whose EXTRA_INTENT holds the shared text, which must end
        // with the profile's ?p= query.
        Intent share = shadowOf(window).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?p=" + profileId));
        // Idling lets the drop-down close before the name is tapped again.
        Host.idle();
        window.findViewById(R.id.profile_name).performClick();
        dialog(window, ReportDropDownDialog.class).findViewById(R.id.button_show_qr_code).performClick();
        View qr = dialog(window, QrCodeDialogFragment.class);
        // The dialog shows before its image is set, so the test waits for a drawable.
        Host.waitFor("the QR code", () -> ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable() != null);
    }

    @Test
    public void publicProfileTheGameOpensRemovesAndReportsAFriendOrShowsTheError() {
        // Me and Bob are friends, and so are Bob and Carol; the game asks for Bob by scid with an
        // empty game-account id.
        befriend(bob);
        String carol = player("carol@example.com", "Carol", "game-3", 70);
        befriend(bob, carol);
        signIn();
        host.open(null, null);
        Engine.bridge.openPublicProfile(bob, "");
        MainActivity window = openNext();
        Host.waitFor("Bob, a friend", () -> texts(window, R.id.profile_status_text).contains("Friend"));
        // A friend's profile has a friends tab: Bob's two friends.
        ((ViewPager) window.findViewById(R.id.tab_pager)).setCurrentItem(1);
        Host.waitFor("Bob's friends", () -> texts(window, R.id.friendNameLabel).containsAll(List.of("Me", "Carol")));

        // On a friend's profile the status button removes the friend once confirmed.
        window.findViewById(R.id.profile_status_button).performClick();
        dialog(window, ConfirmDialogFragment2.class).findViewById(R.id.okButton).performClick();
        Host.waitFor("Bob removed", () -> !server(s -> s.areFriends(me, bob)));

        window.findViewById(R.id.profile_name).performClick();
        dialog(window, ReportDropDownDialog.class).findViewById(R.id.button_report_name).performClick();
        dialog(window, ConfirmDialogFragment2.class).findViewById(R.id.okButton).performClick();
        Host.waitFor("the report", () -> !server(s -> s.reports.isEmpty()));
        // Compares the reports' whole toString, so the single entry and its key order reporter,
        // method, scid, name are part of the check.
        assertEquals("[{reporter=" + me + ", method=profile.report, scid=" + bob + ", name=Bob}]", server(s -> s.reports.toString()));

        // By the player's game account, as the game knows its players.
        Engine.bridge.openPublicProfile("", "game-2");
        // Empty scid and Bob's game-account id: the profile is found from the game's side.
        MainActivity byGameAccount = openNext();
        Host.waitFor("Bob by his game account", () -> texts(byGameAccount, R.id.profile_name).contains("Bob"));

        // A profile the server does not know: the server's error.
        Engine.bridge.openPublicProfile("no-such-scid", "");
        // An unknown scid makes the server fail, and the error reaches this new window as an
        // errorDialog.
        MainActivity unknown = openNext();
        Host.waitFor("the error", () -> unknown.getSupportFragmentManager().findFragmentByTag("errorDialog") != null);
        Object error = unknown.getSupportFragmentManager().findFragmentByTag("errorDialog").requireArguments().get("error");
        // The error's string form is also the failure message, showing what arrived when the key
        // is missing.
        assertTrue(String.valueOf(error), String.valueOf(error).contains("ingameKey=profile_not_found"));
    }

    @Test
    public void gameReportsAProfilesNameAndImage() {
        signIn();
        host.open(null, null);
        Engine.bridge.reportProfileName("Bob", bob);
        Engine.bridge.reportProfileImage("https://example.com/bob.jpg", bob);
        Host.waitFor("two reports", () -> server(s -> s.reports.size() == 2));
        String reports = server(s -> s.reports.toString());
        assertTrue(reports, reports.contains("method=profile.report, scid=" + bob + ", name=Bob"));
        assertTrue(reports, reports.contains("method=profile-image.report, scid=" + bob + ", imageURL=https://example.com/bob.jpg"));
    }

    @Test
    public void shopItemIsClaimedAndTheClaimCompleted() {
        // addItem returns the item; its id keys the items map, while "pass-1" is the product id
        // the game claims.
        String item = server(s -> s.addItem(me, "pass-1", "SEASON_PASS", List.of("titan")).id);
        signIn();
        host.open(null, null);
        Engine.bridge.claimShopItem("pass-1");
        // The callback text is product, claim token and a null error; the token is read from the
        // server afterwards to compare.
        String result = callbacks("claimShopItemResult", 1).get(0);
        String token = server(s -> s.items.get(item).claimToken);
        assertEquals("claimShopItemResult(pass-1, " + token + ", null)", result);
        // After a claim the game also gets its shop items again, now holding the token.
        Host.waitFor("the claim in the game's shop items", () -> Engine.calls("setShopItems").toString().contains("claimToken=" + token));

        // Completing with that token marks the item CLAIMED and reports a null error.
        Engine.bridge.completeClaimShopItem(token);
        assertEquals("completeClaimShopItemResult(" + token + ", null)", callbacks("completeClaimShopItemResult", 1).get(0));
        assertEquals("CLAIMED", server(s -> s.items.get(item).status));
    }

    @Test
    public void claimsFailWithoutSignInAndForAnUnknownProduct() {
        host.open(null, null);
        Engine.bridge.claimShopItem("pass-1");
        Engine.bridge.completeClaimShopItem("claim-x");
        assertEquals("claimShopItemResult(pass-1, null, not_logged_in)", callbacks("claimShopItemResult", 1).get(0));
        assertEquals("completeClaimShopItemResult(claim-x, not_logged_in)", callbacks("completeClaimShopItemResult", 1).get(0));

        signIn();
        Engine.bridge.claimShopItem("pass-2");
        // Callbacks accumulate across the test, so the second claim result is at index 1.
        assertEquals("claimShopItemResult(pass-2, null, not_found)", callbacks("claimShopItemResult", 2).get(1));
    }

    /** The own profile's games tab, then the game's row: the game's page (with these remote settings for the game). */
    private MainActivity gamePage(String... settings) {
        for (String key : settings) {
            // Each key gets a list holding only titan in my conf before sign-in, so the session
            // sees it.
            server(s -> s.accounts.get(me).conf.put(key, List.of("titan")));
        }
        signIn();
        MainActivity window = host.open(null, null);
        Host.waitFor("the games tab", () -> window.findViewById(R.id.systemRowView) != null);
        ((ViewPager) window.findViewById(R.id.tab_pager)).setCurrentItem(1);
        // Idling lets the pager switch pages before the row is clicked.
        Host.idle();
        window.findViewById(R.id.systemRowView).performClick();
        return window;
    }

    @Test
    public void gamesTabOpensTheGamePageWithFriendsRankedByScore() {
        // Bob scores 50 and Carol 70, so friends list highest first, with my 10 shown in its own
        // view.
        befriend(bob);
        befriend(player("carol@example.com", "Carol", "game-3", 70));
        MainActivity window = gamePage("showGameFriendsRanking");
        Host.waitFor("friends ranked by score", () -> texts(window, R.id.friendPlayingNameLabel).equals(List.of("carol-in-game", "bob-in-game"))
                && texts(window, R.id.scoreTextView).equals(List.of("70", "50")) && texts(window, R.id.ownScoreTextView).equals(List.of("10")));
    }

    @Test
    public void seasonPassIsDonatedToAFriendFromTheGamePage() {
        befriend(bob);
        State.Item pass = server(s -> s.addItem(me, "SEASON_PASS", "SEASON_PASS", List.of("titan")));
        MainActivity window = gamePage("showGamePass", "showGameDonatePass");
        Host.waitFor("the donate button", () -> window.findViewById(R.id.donateButton) != null && window.findViewById(R.id.donateButton).isShown());
        window.findViewById(R.id.donateButton).performClick();
        View decor = window.getWindow().getDecorView();
        Host.waitFor("Bob on the donate page", () -> window.backStack.topEntry() instanceof DonateFragment.BackStackEntry
                && inRow(decor, "bob-in-game", R.id.donateButton) != null);
        inRow(decor, "bob-in-game", R.id.donateButton).performClick();
        dialog(window, ConfirmDialogFragment2.class).findViewById(R.id.okButton).performClick();
        // The donation makes a new item owned by Bob with status RECEIVE_PENDING and me as
        // donator.
        Host.waitFor("the donation", () -> server(s -> s.items.values().stream()
                .anyMatch(i -> i.owner.equals(bob) && "RECEIVE_PENDING".equals(i.status) && me.equals(i.donator))));
        // pass is the server's own object, so its status and receiver show the donation without a
        // new lookup.
        assertEquals("DONATE_PENDING to " + bob, server(s -> pass.status + " to " + pass.receiver));
    }
}
