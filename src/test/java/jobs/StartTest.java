/*
 * Robolectric tests that drive the ID window the way the game does. Each test calls Engine.bridge,
 * runs the main looper through Host, and then checks one of three things: the window's back stack,
 * the shown dialogs, or the callbacks that ShadowBridge recorded in Engine.calls. Engine.bridge is
 * set by Engine.start, so in each test the window is opened, by host.open or Engine.start, before
 * any other bridge call. Engine keeps its state in static fields, so the calls recorded during one
 * test accumulate, which is why later assertions count and index them.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sellerex.id.IdAccount;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment;
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment;
import com.sellerex.id.ui.login.LoginFlowFragment;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment;
import com.sellerex.id.ui.profile.ProfileFragment;

import accountswitcher.ProfileSelectorFragment;
import app.dialogs2.MaintenanceModeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import engine.Engine;
import host.Host;

/** The start, the window's destinations and closing, account state, error popup, background timeout, maintenance. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit applies this rule around each test; the tests reach the ID server through host.server
     * and the game's activity through host.game.
     */
    @Rule
    public final Host host = new Host();

    /** A player signed in at the ID server, held in the game's account storage. */
    private String signIn(String email, String name) {
        // The account is stored under the scid that addAccount returns, so callers can look it up
        // again in host.server.state().accounts.
        String scid = host.server.addAccount(email, name);
        host.signInAs(scid, email);
        return scid;
    }

    /** The game opens the window again; Android starts the new one. */
    private MainActivity openAgain(String destination, String url) {
        Engine.bridge.openWindow(destination, url);
        Host.idle();
        // Robolectric records the intent the game started instead of launching it, so the window
        // is built from that intent and set up through create, start and resume;
        // getNextStartedActivity also takes the intent off the queue, so a later call sees only
        // intents started afterwards.
        MainActivity window = Robolectric.buildActivity(MainActivity.class, shadowOf(host.game).getNextStartedActivity()).setup().get();
        Host.idle();
        return window;
    }

    /**
     * Buttons are TextViews too, which lets the OK button's label be read this way; an id missing
     * from the dialog's layout fails with a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void gameStartsAndOpensTheIdWindow() {
        // With no destination and no URL, the test only requires that some screen is on the back
        // stack and the root layout is shown.
        MainActivity window = host.open(null, null);
        assertNotNull(window.backStack.topEntry());
        assertTrue(window.findViewById(com.sellerex.id.R.id.root_layout).isShown());
    }

    @Test
    public void windowOpensAtTheDestinationTheGameAsksFor() {
        // No account is signed in yet when the Login destination is opened.
        assertTrue(host.open("Login", null).backStack.topEntry() instanceof LoginFlowFragment.BackStackEntry);
        // Alice is signed in before the friend and profile-selector destinations are opened, while
        // Bob exists only on the server, to be reached through his public profile.
        signIn("a@example.com", "Alice");
        String bob = host.server.addAccount("b@example.com", "Bob");
        assertTrue(openAgain("AddFriends", null).backStack.topEntry() instanceof IngameAddFriendsFragment.BackStackEntry);
        assertTrue(openAgain("FriendRequests", null).backStack.topEntry() instanceof IngameFriendRequestsFragment.BackStackEntry);
        assertTrue(openAgain("ProfileSelector", null).backStack.topEntry() instanceof ProfileSelectorFragment.BackStackEntry);
        // Bob's profile id is read from the server's state so the link names a real profile; with
        // a null destination, the window is chosen from the URL, and its p parameter must reach
        // the entry unchanged.
        String profileId = host.server.state().accounts.get(bob).profileId;
        MainActivity window = openAgain(null, "https://example.com/?p=" + profileId);
        PublicProfileFragment.BackStackEntry entry = (PublicProfileFragment.BackStackEntry) window.backStack.topEntry();
        assertEquals(profileId, entry.getProfileId());
    }

    @Test
    public void reopenWindowOpensOnlyWhenNoWindowIsOpen() {
        // The engine's start is run directly rather than through host.open, so the test keeps the
        // ActivityController and can destroy the window later; Engine.start opens the window with
        // no destination and no URL.
        Engine.start(host.game, null, null);
        Host.idle();
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class, shadowOf(host.game).getNextStartedActivity()).setup();
        Host.idle();
        Engine.bridge.reopenWindow("Login", null);
        Host.idle();
        // The first intent was already taken off the queue when the window was built, so null here
        // means reopenWindow started nothing while the window was alive.
        assertNull(shadowOf(host.game).getNextStartedActivity());
        // Taking the window through pause, stop and destroy leaves no window open, after which the
        // same reopen call starts a new one.
        window.pause().stop().destroy();
        Engine.bridge.reopenWindow("Login", null);
        Host.idle();
        assertNotNull(shadowOf(host.game).getNextStartedActivity());
    }

    @Test
    public void closeWindowClosesTheWindowAndItsErrorPopupAndTellsTheGame() {
        MainActivity window = host.open(null, null);
        Engine.bridge.showErrorPopup("generic");
        Host.idle();
        // getLatestDialog gives the most recently shown dialog; it is captured before the close so
        // the test can check it afterwards.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        Engine.bridge.closeWindow();
        // The test waits until isFinishing turns true before checking the popup and the callback.
        Host.waitFor("the window to close", window::isFinishing);
        assertFalse(popup.isShowing());
        // Engine.calls filters the recorded lines by the prefix "windowDidDismiss(", so this
        // asserts that exactly one dismissal callback reached the engine.
        assertEquals(1, Engine.calls("windowDidDismiss").size());
    }

    @Test
    public void errorPopupShowsTheNormalizedErrorFromTheDefaultStrings() {
        host.open(null, null);
        // The code server_503 is not shown as it is: the expected texts are a server-error title
        // and a body with the status 503 put in.
        Engine.bridge.showErrorPopup("server_503");
        Host.idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The texts are compared only once the body is non-empty, as they may be filled in after
        // the dialog shows.
        Host.waitFor("the popup's texts", () -> !text(popup, R.id.errorTextTextView).isEmpty());
        assertEquals("Server error", text(popup, R.id.errorTitleTextView));
        assertEquals("The server could not handle the request (error 503). Please try again later.", text(popup, R.id.errorTextTextView));
        assertEquals("OK", text(popup, R.id.errorOkButton));
    }

    @Test
    public void knownErrorsKeepTheirTextsAndUnknownOnesFallBackToTheGenericText() {
        host.open(null, null);
        Engine.bridge.showErrorPopup("invalid_pin");
        Host.idle();
        Dialog known = ShadowDialog.getLatestDialog();
        Host.waitFor("the known error's title", () -> !text(known, R.id.errorTitleTextView).isEmpty());
        // The expected title is read from the same localization under
        // api_error_invalid_pin_heading, so the assertion holds whatever that text is.
        assertEquals(SupercellId.INSTANCE.getSharedServices$supercellId_release().getLocalization().getText("api_error_invalid_pin_heading"),
                text(known, R.id.errorTitleTextView));
        Engine.bridge.showErrorPopup("no_such_error");
        Host.idle();
        Dialog unknown = ShadowDialog.getLatestDialog();
        Host.waitFor("the generic title", () -> !text(unknown, R.id.errorTitleTextView).isEmpty());
        // Showing the second popup left the first one no longer showing.
        assertFalse(known.isShowing());
        // An unknown code gets the generic title and body instead of texts of its own.
        assertEquals("Something went wrong", text(unknown, R.id.errorTitleTextView));
        assertEquals("Please try again later.", text(unknown, R.id.errorTextTextView));
    }

    @Test
    public void theGamesStoredAccountOpensTheProfile() {
        // Alice is stored in the game's account storage before the window opens, so the first
        // screen is her profile.
        signIn("a@example.com", "Alice");
        MainActivity window = host.open(null, null);
        assertTrue(window.backStack.topEntry() instanceof ProfileFragment.BackStackEntry);
    }

    @Test
    public void theGamesAnswerToBindAccountEndsTheBinding() {
        host.open(null, null);
        // With answerBinding false, ShadowBridge records bindAccount, but Engine.bind returns
        // before storing the account or calling accountBound. Each round below is therefore ended
        // by the test's own bridge call, as the game would end it.
        Engine.answerBinding = false;
        Engine.bridge.acquireGuestAccount();
        // Each acquireGuestAccount leads to one bindAccount callback; the expected counts grow to
        // 2 and 3 because Engine.calls keeps the earlier rounds.
        Host.waitFor("bindAccount", () -> Engine.calls("bindAccount").size() == 1);
        // accountAlreadyBound ends the round with the error code
        // gameclient_error_accountAlreadyBound passed to acquireGuestAccountResult.
        Engine.bridge.accountAlreadyBound();
        Host.waitFor("the result", () -> !Engine.calls("acquireGuestAccountResult").isEmpty());
        assertEquals("acquireGuestAccountResult(gameclient_error_accountAlreadyBound)", Engine.calls("acquireGuestAccountResult").get(0));

        Engine.bridge.acquireGuestAccount();
        Host.waitFor("bindAccount", () -> Engine.calls("bindAccount").size() == 2);
        Engine.bridge.accountBindingFailed();
        Host.waitFor("the result", () -> Engine.calls("acquireGuestAccountResult").size() == 2);
        assertEquals("acquireGuestAccountResult(gameclient_error_accountBindingFailed)", Engine.calls("acquireGuestAccountResult").get(1));

        Engine.bridge.acquireGuestAccount();
        Host.waitFor("bindAccount", () -> Engine.calls("bindAccount").size() == 3);
        // A successful binding yields a null error, which Engine.call prints as "null" through
        // String.valueOf.
        Engine.bridge.accountBound("game-token");
        Host.waitFor("the result", () -> Engine.calls("acquireGuestAccountResult").size() == 3);
        assertEquals("acquireGuestAccountResult(null)", Engine.calls("acquireGuestAccountResult").get(2));
    }

    @Test
    public void backgroundTimeoutEndsAfterTheDefaultTimeAndTellsTheGame() {
        host.open(null, null);
        // While running in the background is off, requestBackgroundTimeout declines and returns
        // false.
        assertFalse(Engine.bridge.requestBackgroundTimeout());
        SupercellId.INSTANCE.setRunInBackgroundEnabled$supercellId_release(true);
        assertTrue(Engine.bridge.requestBackgroundTimeout());
        // The default timeout is 300000 ms: after 299999 ms of main-looper time nothing has fired,
        // and the final millisecond below makes backgroundTimeout reach the engine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299999));
        assertTrue(Engine.calls("backgroundTimeout").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Host.waitFor("backgroundTimeout", () -> !Engine.calls("backgroundTimeout").isEmpty());
        // Once the timeout fires, run-in-background is switched off again.
        assertFalse(SupercellId.INSTANCE.isRunInBackgroundEnabled$supercellId_release());
    }

    @Test
    public void returningBeforeTheTimeoutCancelsIt() {
        host.open(null, null);
        SupercellId.INSTANCE.setRunInBackgroundEnabled$supercellId_release(true);
        assertTrue(Engine.bridge.requestBackgroundTimeout());
        // Switching run-in-background off before the delay ends cancels the timer, so even a full
        // 300000 ms later no backgroundTimeout is recorded.
        SupercellId.INSTANCE.setRunInBackgroundEnabled$supercellId_release(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300000));
        Host.idle();
        assertTrue(Engine.calls("backgroundTimeout").isEmpty());
    }

    /** A new process (its own sandbox): the remote configuration it stored last time is read afresh. */
    @Implements(className = "app.friends3.ConfigStore")
    public static class NewProcess {
    }

    /**
     * The empty NewProcess shadow is applied to app.friends3.ConfigStore for this test only.
     */
    @Test
    @Config(shadows = NewProcess.class)
    public void maintenanceScreenShowsWhenTheRemoteConfigurationSaysSo() {
        // The stored configuration is written to the "MyPreferences" file under
        // "storedConfiguration" before the window opens; commit makes the write synchronous, so it
        // is there when the configuration is read.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
                .putString("storedConfiguration", "{\"maintenance\":true}").commit();
        MainActivity window = host.open("Login", null);
        // Maintenance takes precedence over the requested Login destination.
        assertTrue(window.backStack.topEntry() instanceof MaintenanceModeFragment.BackStackEntry);
    }
}
