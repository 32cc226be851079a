/*
 * Drives the settings screen of MainActivity under Robolectric against the host's server and
 * engine, signed in as the one account that setUp creates. The helpers find views the way a user
 * reaches them: openSettings goes from the profile to the settings, dialog and error wait for a
 * tagged DialogFragment, and page and next find the current page of a FlowPager flow. Each test
 * sets up server state while holding the state object's monitor, acts through clicks and typed
 * text, then polls with host.waitFor until the server or the engine shows the result. Parcel round
 * trips check that back stack entries survive being saved and restored.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.FlowPager;

import app.dialogs2.BackStack;
import app.dialogs2.BaseOverlayFragment;
import app.dialogs2.FragmentTabAdapter;
import app.friends4.Scope;

import com.sellerex.id.IdAccount;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.profile.ProfileFragment;
import com.sellerex.id.util.NormalizedError;
import com.sellerex.id.view.CheckmarkDrawable;
import com.sellerex.id.view.PinEntryView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.Engine;
import host.Host;
import server.State;

/** Settings, subscriptions, change email, account protection on and off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Host host = new Host();
    /**
     * The server's own account record, so a test can change it before acting and check it
     * afterwards; setUp fills it in for each test.
     */
    private State.Account me;
    /**
     * Set by openSettings, and every helper below reads it, so each test must call openSettings
     * before any other helper.
     */
    private MainActivity window;

    @Before
    public void setUp() throws Exception {
        String scid = host.server.addAccount("me@example.com", "Me");
        // The record is taken from the server state by the id that addAccount returned, so later
        // checks read the same object the server changes.
        me = host.server.state().accounts.get(scid);
        host.signInAs(scid, "me@example.com");
    }

    /** Opens the window on the profile and presses its settings button. */
    private void openSettings() {
        window = host.open(null, null);
        // The window builds its views asynchronously, so each click waits for its target view to
        // exist first.
        host.waitFor(window, "the profile", () -> window.findViewById(R.id.profile_settings_button) != null);
        window.findViewById(R.id.profile_settings_button).performClick();
        host.waitFor(window, "the settings", () -> window.findViewById(R.id.onlineStatusSwitch) != null);
    }

    /** The view of the dialog shown under the tag, once it is there. */
    private View dialog(String tag) {
        // Both the fragment and its view are checked, because a dialog is found by tag before its
        // view has been created; requireView below would throw if called too early.
        host.waitFor(window, "the dialog " + tag, () -> window.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) window.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) window.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** The error key of the error dialog that is shown; the user then closes it. */
    private String error() {
        View dialog = dialog("errorDialog");
        // The error is read from the fragment's arguments before OK is pressed, because once the
        // dialog closes the tag no longer finds the fragment.
        NormalizedError error = window.getSupportFragmentManager().findFragmentByTag("errorDialog").requireArguments().getParcelable("error");
        dialog.findViewById(R.id.errorOkButton).performClick();
        // Waiting until the dialog is gone keeps the next step from finding the closing dialog
        // instead of the next one.
        host.waitFor(window, "the error to close", () -> window.getSupportFragmentManager().findFragmentByTag("errorDialog") == null);
        return error.getTextKey();
    }

    /** The view of the page a flow shows now. */
    private View page() {
        FlowPager pager = window.findViewById(R.id.flowPager);
        // The adapter keeps a weak reference for each page, indexed by position, so the current
        // item's entry gives the fragment on screen.
        WeakReference<BaseOverlayFragment> page = pager == null || pager.getAdapter() == null ? null
                : ((FragmentTabAdapter) pager.getAdapter()).getWeakRefs().get(pager.getCurrentItem());
        // Returns null while no pager, adapter or page exists yet, so callers inside waitFor just
        // keep polling.
        return page == null || page.get() == null ? null : page.get().getView();
    }

    /** Waits for the flow's page of that layout, then presses its positive button. */
    private View next(int id) {
        // Also waits until the positive button is enabled, so it returns only a page that is ready
        // to go on; the caller presses the button itself.
        host.waitFor(window, "the page with " + window.getResources().getResourceEntryName(id), () -> page() != null
                && page().findViewById(id) != null && page().findViewById(R.id.positive_button).isEnabled());
        return page();
    }

    private void openAccountProtection() {
        // isShown rather than a null check, because the button can exist while hidden until the
        // server configuration enables it.
        host.waitFor(window, "the protection button", () -> window.findViewById(R.id.account_recovery_button).isShown());
        window.findViewById(R.id.account_recovery_button).performClick();
    }

    private void enterPin(String identifier) {
        next(R.id.pinEditText);
        // Types the PIN that the server last sent to that identifier, for example the email
        // address or the phone number.
        pin(host.server.lastPin(identifier));
    }

    private void pin(String code) {
        View page = next(R.id.pinEditText);
        ((PinEntryView) page.findViewById(R.id.pinEditText)).setText(code);
        // Lets the typed code reach the page before the button's enabled state is read.
        Host.idle();
        // A code that leaves the button disabled is typed but not sent.
        if (page.findViewById(R.id.positive_button).isEnabled()) {
            page.findViewById(R.id.positive_button).performClick();
        }
    }

    @Test
    public void switchesNicknameAndLogoutReachTheServerAndTheGame() {
        openSettings();
        window.findViewById(R.id.onlineStatusSwitch).performClick();
        window.findViewById(R.id.receiveFriendRequestsSwitch).performClick();
        // One wait covers both switches, because each click sends its own request and the two can
        // finish in either order.
        host.waitFor(window, "both flags", () -> host.serverHolds(() -> me.forcedOfflineStatus && me.blockIncomingFriendRequests));
        window.findViewById(R.id.change_name_button).performClick();
        View nickname = dialog("popupDialog");
        ((EditText) nickname.findViewById(R.id.nickname_edit_text)).setText(" Neo ");
        nickname.findViewById(R.id.continue_button).performClick();
        host.waitFor(window, "the new name", () -> host.serverHolds(() -> "Neo".equals(me.name)));
        host.waitFor(window, "the name on screen", () -> "Neo".equals(((TextView) window.findViewById(R.id.nickname_text_view)).getText().toString()));
        host.waitFor(window, "the nickname dialog to close", () -> window.getSupportFragmentManager().findFragmentByTag("popupDialog") == null);
        window.findViewById(R.id.logOutButton).performClick();
        dialog("popupDialog").findViewById(R.id.okButton).performClick();
        // Logging out is checked on the engine side: the engine records a logOut call and has no
        // current account afterwards.
        host.waitFor(window, "logOut", () -> !Engine.calls("logOut").isEmpty());
        assertNull(Engine.currentAccount);
    }

    @Test
    public void nicknameWaitsForItsDateAndInfoButtonsOpenTheirScreensAndLinks() {
        synchronized (host.server.state()) {
            // Allows the next name change only 86400000 ms, which is 24 hours, from now, so the
            // change button shows the cannot-change error.
            me.nameChangeAllowed = System.currentTimeMillis() + 86400000L;
        }
        openSettings();
        window.findViewById(R.id.change_name_button).performClick();
        assertEquals("api_error_cannot_change_nickname_description", error());
        // The terms and the privacy policy open their links.
        window.findViewById(R.id.infoButtonTermsOfService).performClick();
        assertEquals("https://accounts.example/terms-of-service", shadowOf(window).getNextStartedActivity().getDataString());
        window.findViewById(R.id.infoButtonPrivacyPolicy).performClick();
        assertEquals("https://accounts.example/privacy-policy", shadowOf(window).getNextStartedActivity().getDataString());
        int[] buttons = {R.id.infoButtonFaq, R.id.infoButtonTutorial, R.id.switchAccountButton};
        String[] screens = {"FaqFragment", "TutorialFragment", "ProfileSelector"};
        // The two arrays are read in step: each button should open the screen whose class name
        // contains the string at the same index.
        for (int i = 0; i < buttons.length; i++) {
            // Copies into locals so that the waitFor lambdas can capture them, since a lambda
            // cannot capture the changing i.
            String screen = screens[i];
            int button = buttons[i];
            // Host.settled makes each press wait until the previous back navigation has finished.
            host.waitFor(window, "the settings", () -> window.findViewById(button) != null && Host.settled(window));
            window.findViewById(buttons[i]).performClick();
            host.waitFor(window, screen, () -> window.backStack.topEntry().getClass().getName().contains(screen) && Host.settled(window));
            if (button == R.id.switchAccountButton) {
                // The switcher opened here slides in, also when the back stack is saved and restored.
                assertTrue(restored(window.backStack.topEntry()).isInline());
            }
            // Going back returns to the settings, ready for the next button.
            window.findViewById(R.id.navigation_back_button).performClick();
        }
    }

    /** The entry as the back stack saves and restores it: through a parcel. */
    private static BackStack.Entry restored(BackStack.Entry entry) {
        Parcel saved = Parcel.obtain();
        saved.writeParcelable(entry, 0);
        // Rewinds the parcel so that reading starts at the entry that was just written.
        saved.setDataPosition(0);
        BackStack.Entry restored = saved.readParcelable(BackStack.Entry.class.getClassLoader());
        // The parcel goes back to the platform's pool once the copy has been read.
        saved.recycle();
        return restored;
    }

    @Test
    public void marketingSwitchAndScopeConsentAreSaved() {
        synchronized (host.server.state()) {
            host.server.state().marketingScopes.put("news", "Game news");
            host.server.state().marketingScopes.put("events", "Game events");
            // Only events starts with consent, so its row should show a tick while news has none.
            me.consents.put("events", true);
        }
        openSettings();
        host.waitFor(window, "the scope row", () -> window.findViewById(R.id.consentCheckBox) != null);
        window.findViewById(R.id.generalSubscribeSwitch).performClick();
        host.waitFor(window, "marketing on", () -> host.serverHolds(() -> me.marketing));
        // The consent rows stay disabled until the general marketing switch is on at the server.
        host.waitFor(window, "the row enabled", () -> window.findViewById(R.id.consentCheckBox).isEnabled());
        // A scope that already has consent shows its tick.
        ViewGroup rows = window.findViewById(R.id.profileSubscriptionsContainer);
        ImageView events = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by the Scope in their tag, not by their position in the container.
            if (rows.getChildAt(i).getTag() instanceof Scope && ((Scope) rows.getChildAt(i).getTag()).getId().equals("events")) {
                events = rows.getChildAt(i).findViewById(R.id.consentCheckBox);
            }
        }
        // 255 is the largest alpha value, which means the events tick is fully drawn.
        assertEquals(255, ((CheckmarkDrawable) events.getDrawable()).getMaxAlpha$supercellId_release());
        // window.findViewById returns the first matching view in the tree; the wait below shows
        // that this is expected to be the news row.
        window.findViewById(R.id.consentCheckBox).performClick();
        host.waitFor(window, "the consent", () -> host.serverHolds(() -> Boolean.TRUE.equals(me.consents.get("news"))));
    }

    @Test
    public void changeEmailWithBothPins() {
        synchronized (host.server.state()) {
            me.conf.put("showEmailChange", true);
        }
        openSettings();
        host.waitFor(window, "the change email button", () -> window.findViewById(R.id.change_email_button).isShown());
        window.findViewById(R.id.change_email_button).performClick();
        dialog("popupDialog").findViewById(R.id.positive_button).performClick();

        View current = next(R.id.pinEditText);
        ((PinEntryView) current.findViewById(R.id.pinEditText)).setText("12");
        current.findViewById(R.id.positive_button).performClick();
        assertEquals("api_error_invalid_pin_description", error());
        enterPin("me@example.com");
        View enter = next(R.id.emailEditText);
        ((EditText) enter.findViewById(R.id.emailEditText)).setText("not-an-email");
        Host.idle();
        // The valid mark stays hidden for an invalid address, but the button still sends it and
        // gets the server's error.
        assertFalse(enter.findViewById(R.id.validImageView).isShown());
        enter.findViewById(R.id.positive_button).performClick();
        assertEquals("api_error_invalid_email_address_description", error());
        ((EditText) enter.findViewById(R.id.emailEditText)).setText("new@example.com");
        enter.findViewById(R.id.positive_button).performClick();
        // The second PIN goes to the new address, which proves the user owns it before the change.
        enterPin("new@example.com");
        View confirm = next(R.id.infoTextView);
        assertTrue(((TextView) confirm.findViewById(R.id.subtitleTextView)).getText().toString().contains("new@example.com"));
        confirm.findViewById(R.id.positive_button).performClick();
        host.waitFor(window, "the changed email", () -> host.serverHolds(() -> "new@example.com".equals(me.email)));
        next(R.id.positive_button).findViewById(R.id.positive_button).performClick();
        host.waitFor(window, "the profile again", () -> window.backStack.topEntry() instanceof ProfileFragment.BackStackEntry);
        // Once the flow ends, no pending email change may remain.
        assertNull(SupercellId.INSTANCE.getPendingEmailChange$supercellId_release());
    }

    @Test
    public void enableAccountProtectionWithCodesAndPhone() {
        synchronized (host.server.state()) {
            me.conf.put("showAccountProtection", true);
            // The SMS regions the server offers; the "12" number below is expected to fail with
            // region not supported.
            me.conf.put("smsRegions", List.of("US", "FI"));
        }
        openSettings();
        openAccountProtection();
        next(R.id.titleTextView).findViewById(R.id.positive_button).performClick();
        enterPin("me@example.com");
        View codes = next(R.id.codesSavedCheckBox);
        codes.findViewById(R.id.positive_button).performClick();
        // Going on without ticking that the codes were saved gives a confirmation error and keeps
        // the same page.
        assertEquals("api_error_enable_account_protection_confirmation_required_description", error());
        codes.findViewById(R.id.codesSavedCheckBox).performClick();
        next(R.id.codesSavedCheckBox).findViewById(R.id.positive_button).performClick();
        View phone = next(R.id.phoneEditText);
        ((EditText) phone.findViewById(R.id.phoneEditText)).setText("12");
        Host.idle();
        assertFalse(phone.findViewById(R.id.validImageView).isShown());
        phone.findViewById(R.id.positive_button).performClick();
        assertEquals("api_error_region_not_supported_description", error());
        // The invalid number must be refused before any recovery identifier link request reaches
        // the server.
        assertFalse(host.server.requests().toString().contains("recoveryIdentifier.link"));
        ((EditText) phone.findViewById(R.id.phoneEditText)).setText("+1 201 555 0123");
        host.waitFor(window, "the valid mark", () -> phone.findViewById(R.id.validImageView).isShown());
        phone.findViewById(R.id.positive_button).performClick();
        // The PIN is looked up by the number without spaces, which is the form the app is expected
        // to send.
        enterPin("+12015550123");
        next(R.id.subtitleTextView).findViewById(R.id.positive_button).performClick();
        // Protection counts as on once the server holds 8 recovery codes and the linked phone
        // number.
        host.waitFor(window, "protection on", () -> host.serverHolds(() -> me.recoveryCodes.size() == 8 && "+12015550123".equals(me.phone)));
    }

    @Test
    public void deactivateAccountProtectionWithTheEmailPin() {
        synchronized (host.server.state()) {
            me.conf.put("showAccountProtection", true);
            me.conf.put("accountProtectionDeactivate", true);
            me.phone = "+12015550123";
            me.recoveryCodes.add("AAAABBBB");
        }
        openSettings();
        openAccountProtection();
        dialog("popupDialog").findViewById(R.id.deactivate_button).performClick();
        View start = next(R.id.subtitleTextView);
        // The flow, which has no email state yet, comes back from the saved back stack.
        assertEquals(window.backStack.topEntry(), restored(window.backStack.topEntry()));
        start.findViewById(R.id.positive_button).performClick();
        // Picks a PIN that always differs from the last one sent, so the error is certain: for
        // example, if the last PIN was "000000", "111111" is typed.
        pin("000000".equals(host.server.lastPin("me@example.com")) ? "111111" : "000000");
        assertEquals("api_error_invalid_pin_description", error());
        enterPin("me@example.com");
        next(R.id.subtitleTextView).findViewById(R.id.positive_button).performClick();
        // Turning protection off removes both the recovery codes and the phone number.
        host.waitFor(window, "protection off", () -> host.serverHolds(() -> me.recoveryCodes.isEmpty() && me.phone == null));
    }
}
