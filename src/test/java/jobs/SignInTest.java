package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.FlowPager;

import app.dialogs2.FlowFragment;
import app.dialogs2.FragmentTabAdapter;

import com.sellerex.id.IdAccount;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.PinEntryView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.util.ArrayList;
import java.util.List;

import engine.Engine;
import faq.FaqFragment;
import host.Host;

/** Sign-in and registration: from the window the engine opens, through the screens, to the engine. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String EMAIL = "alice@example.com";
    @Rule
    public final Host host = new Host();
    private MainActivity window;

    /** signed out, the window shows the start screen with its texts; Help opens the FAQ topics. */
    @Test
    public void startScreenOffersLoginRegisterAndFaq() {
        window = host.open(null, null);
        assertEquals("Log in", text(R.id.loginButton));
        assertTrue(text(R.id.register).startsWith("Save your progress and play on any device.  Register"));
        click(R.id.faqButton);
        Host.waitFor("FAQ", () -> window.backStack.topEntry() instanceof FaqFragment.BackStackEntry);
        assertEquals("How do I log in on another device?", text(R.id.titleTextView));
    }

    /** start screen -> Log in -> email -> PIN (login.validate) -> connect game (login.confirm): the game account is bound. */
    @Test
    public void emailLoginBindsTheGameAccount() {
        String scid = host.server.addAccount(EMAIL, "Alice");
        window = host.open(null, null);
        click(R.id.loginButton);
        onPage(login2.LoginIntroFragment.class);
        click(R.id.okButton);
        onPage(login2.EnterEmailPage.class);
        type(R.id.emailEditText, EMAIL);
        click(R.id.okButton);
        onPage(login2.EnterPinPage.class);
        typePin(host.server.lastPin(EMAIL));
        click(R.id.okButton);
        onPage(login2.LoginConfirmFragment.class);
        assertEquals("Connect game?", text(R.id.titleTextView));
        click(R.id.okButton);
        onPage(login2.LoginConnectedFragment.class);
        assertEquals(1, Engine.calls("bindAccount").size());
        assertEquals(scid, host.server.state().bindings.get("game-1"));
        assertEquals(scid, Engine.currentAccount.getSupercellId());
        click(R.id.okButton);
        Host.waitFor("window closed", () -> window.isFinishing());
    }

    /** The login pages show the code's errors: empty and malformed email, unknown account, wrong PIN, a game account bound already. */
    @Test
    public void loginPagesShowTheCodesErrors() {
        host.server.addAccount(EMAIL, "Alice");
        window = host.open("Login", null);
        click(R.id.okButton);
        onPage(login2.EnterEmailPage.class);
        click(R.id.okButton);
        assertError("Missing information");
        type(R.id.emailEditText, "alice@");
        click(R.id.okButton);
        assertError("Invalid email");
        type(R.id.emailEditText, "nobody@example.com");
        click(R.id.okButton);
        assertError("Account not found");
        type(R.id.emailEditText, EMAIL);
        click(R.id.okButton);
        onPage(login2.EnterPinPage.class);
        String pin = host.server.lastPin(EMAIL);
        typePin(pin.charAt(0) == '1' ? "222222" : "111111");
        click(R.id.okButton);
        assertError("Wrong PIN");
        assertTrue(page() instanceof login2.EnterPinPage);

        // The game answers that its account is bound to another ID account already.
        Engine.answerBinding = false;
        typePin(pin);
        click(R.id.okButton);
        onPage(login2.LoginConfirmFragment.class);
        click(R.id.okButton);
        Host.waitFor("bindAccount", () -> !Engine.calls("bindAccount").isEmpty());
        Engine.bridge.accountAlreadyBound();
        assertError("Already connected");
    }

    /** a young player's game opens the login at Login: the young-player pages send young_player and bind the game account. */
    @Test
    public void youngPlayerLoginBindsTheGameAccount() {
        host.server.addAccount(EMAIL, "Alice");
        Engine.config = Engine.configuration("kid-1", true);
        window = host.open("Login", null);
        onPage(dorbevel.IntroPageFragment.class);
        click(R.id.okButton);
        onPage(dorbevel.DorbeVelEnterEmailFragment.class);
        type(R.id.emailEditText, EMAIL);
        click(R.id.okButton);
        onPage(dorbevel.DorbeVelPinFragment.class);
        typePin(host.server.lastPin(EMAIL));
        click(R.id.okButton);
        onPage(dorbevel.DorbeVelLoginConfirmFragment.class);
        click(R.id.okButton);
        onPage(dorbevel.ConnectedPageFragment.class);
        assertEquals(1, Engine.calls("bindAccount").size());
        assertTrue(Engine.calls("bindAccount").get(0).contains(EMAIL));
        click(R.id.okButton);
        Host.waitFor("window closed", () -> window.isFinishing());
    }

    /** start screen -> Register -> email twice -> PIN ("create", "create.confirm") -> the new account is bound -> done. */
    @Test
    public void registrationCreatesAndBindsAnAccount() {
        window = host.open(null, null);
        clickLink(R.id.register);
        onPage(app.register2.RegisterIntroFragment.class);
        click(R.id.okButton);
        onPage(app.register2.RegisterEnterEmailFragment.class);
        type(R.id.emailEditText, EMAIL);
        type(R.id.confirmEditText, "bob@example.com");
        click(R.id.okButton);
        assertError("Emails do not match");
        type(R.id.confirmEditText, EMAIL);
        click(R.id.acceptMarketingCheckBoxRow);
        click(R.id.okButton);
        onPage(app.register2.RegisterEnterPinFragment.class);
        typePin(host.server.lastPin(EMAIL));
        click(R.id.okButton);
        onPage(app.register2.RegisterDoneFragment.class);
        server.State.Account account = host.server.state().accountByEmail(EMAIL);
        assertTrue(account.marketing);
        assertEquals(account.scid, host.server.state().bindings.get("game-1"));
        assertEquals(1, Engine.calls("bindAccount").size());
        click(R.id.okButton);
        Host.waitFor("onboarding", () -> window.backStack.topEntry() instanceof com.sellerex.id.ui.onboarding.OnboardingFlowFragment.BackStackEntry);
    }

    /** a young player registers with a trusted adult's email: young_player is sent, the account is bound. */
    @Test
    public void youngPlayerRegistrationCreatesAndBindsAnAccount() {
        Engine.config = Engine.configuration("kid-1", true);
        window = host.open(null, null);
        clickLink(R.id.register);
        onPage(app.register.DorbeVelRegisterIntroFragment.class);
        click(R.id.okButton);
        onPage(app.register.DorbeVelEmailFragment.class);
        type(R.id.emailEditText, EMAIL);
        type(R.id.confirmEditText, EMAIL);
        click(R.id.okButton);
        onPage(app.register.DorbeVelPinFragment.class);
        typePin(host.server.lastPin(EMAIL));
        click(R.id.okButton);
        onPage(app.register.DorbeVelRegisterDoneFragment.class);
        server.State.Account account = host.server.state().accountByEmail(EMAIL);
        assertTrue(account.youngPlayer);
        assertEquals(account.scid, host.server.state().bindings.get("kid-1"));
        assertEquals(1, Engine.calls("bindAccount").size());
    }

    /** the profile selector lists the stored accounts (accounts.batchGetByAccountTokens); forget one, switch to the other. */
    @Test
    public void profileSelectorForgetsAndSwitchesAccounts() {
        storeAccount(host.server.addAccount(EMAIL, "Alice"), EMAIL, null);
        String bob = storeAccount(host.server.addAccount("bob@example.com", "Bob"), "bob@example.com", null);
        window = host.open("ProfileSelector", null);
        Host.waitFor("stored accounts", () -> row("Alice") != null && row("Bob") != null);
        assertTrue(row("Bob").findViewById(R.id.deleteAccountButton).performClick());
        Host.idle();
        click(R.id.okButton);
        assertEquals(1, Engine.calls("forgetAccount").size());
        assertTrue(Engine.calls("forgetAccount").get(0).contains(bob));
        Host.waitFor("Bob forgotten", () -> row("Bob") == null);
        assertTrue(row("Alice").findViewById(R.id.profileAccountView).performClick());
        Host.waitFor("loadAccount", () -> !Engine.calls("loadAccount").isEmpty());
        assertTrue(Engine.calls("loadAccount").get(0).startsWith("loadAccount(" + EMAIL));
        Host.waitFor("window closed", () -> window.isFinishing());
    }

    /** a stored account whose login expired shows the code's error and leads to the email login with its address. */
    @Test
    public void expiredStoredLoginAsksToLogInAgain() {
        storeAccount(host.server.addAccount(EMAIL, "Alice"), EMAIL, "login_expired");
        window = host.open("ProfileSelector", null);
        Host.waitFor("stored account", () -> row("Alice") != null);
        assertTrue(row("Alice").findViewById(R.id.profileAccountView).performClick());
        Host.idle();
        assertError("Login expired");
        onPage(login2.EnterEmailPage.class);
        assertEquals(EMAIL, text(R.id.emailEditText));
        assertTrue(Engine.calls("loadAccount").isEmpty());
    }

    /** A new process (its own sandbox): its stored configuration and whitelist of the SDK's apps are read afresh. */
    @Implements(className = "app.callbacks.AppSignatures")
    public static class NewProcess {
    }

    /** Another new process, for a second test that needs one (a sandbox is kept for each set of shadowed classes). */
    @Implements(className = "app.callbacks.SharedDataRequester")
    public static class AnotherNewProcess {
    }

    /** another app of the SDK answers the shared-data broadcast with its account; the profile selector offers it, and choosing it logs in by its token (tokenLogin.validate) and loads the game's account. */
    @Test
    @Config(shadows = NewProcess.class)
    public void accountSharedByAnotherAppLogsInByToken() throws Exception {
        String scid = host.server.addAccount(EMAIL, "Alice");
        synchronized (host.server.state()) {
            host.server.state().bind("game-1", host.server.state().accounts.get(scid), "titan-prod");
        }
        chooseSharedAccount(scid, R.id.profileAccountView);
        Host.waitFor("Load game?", () -> "Load game?".equals(text(R.id.titleTextView)));
        click(R.id.okButton);
        Host.waitFor("loadAccount", () -> !Engine.calls("loadAccount").isEmpty());
        assertTrue(Engine.calls("loadAccount").get(0).startsWith("loadAccount(" + EMAIL));
        Host.waitFor("window closed", () -> window.isFinishing());
    }

    /** a shared account that this game is not bound to: Connect confirms the token login (tokenLogin.confirm) and binds the game account. */
    @Test
    @Config(shadows = {NewProcess.class, AnotherNewProcess.class})
    public void sharedAccountNotYetBoundIsConnectedByToken() throws Exception {
        String scid = host.server.addAccount(EMAIL, "Alice");
        chooseSharedAccount(scid, R.id.sharedProfileAccountView);
        Host.waitFor("Connect game?", () -> "Connect game?".equals(text(R.id.titleTextView)));
        click(R.id.okButton);
        Host.waitFor("bindAccount", () -> !Engine.calls("bindAccount").isEmpty());
        assertTrue(Engine.calls("bindAccount").get(0).contains(", " + EMAIL + ", true)"));
        onPage(login.GameConnectedFragment.class);
        assertTrue(host.serverHolds(() -> host.server.state().accounts.get(scid).connected.containsKey("titan-prod")));
    }

    /** Another app of the SDK shares this account; the profile selector offers it, and its view with that id is tapped. */
    private void chooseSharedAccount(String scid, int view) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.sellerex.other";
        other.signingInfo = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(other.signingInfo)).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        shadowOf(app.getPackageManager()).installPackage(other);
        String fingerprint = "03:90:58:C6:F2:C0:CB:49:2C:53:3B:0A:4D:14:EF:77:CC:0F:78:AB:CC:CE:D5:28:7D:84:A1:A2:01:1C:FB:81";
        app.getSharedPreferences("SharedDataWhitelist", 0).edit().putString("Whitelist", "{\"com.sellerex.other\":\"" + fingerprint + "\"}").commit();
        app.getSharedPreferences("MyPreferences", 0).edit().putString("storedConfiguration", "{\"ssoLogin\":true}").commit();
        String shared = "[" + new IdAccount(scid, EMAIL, null, host.server.scidToken(scid), null, true).toJsonObject() + "]";
        IntentFilter asks = new IntentFilter("com.sellerex.id.GetSharedData");
        asks.setPriority(1000);
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    ((PendingIntent) intent.getParcelableExtra("sender")).send(context, 0, new Intent().putExtra("result", shared));
                } catch (PendingIntent.CanceledException e) {
                    throw new AssertionError(e);
                }
                setResultCode(Activity.RESULT_OK);
                abortBroadcast();
            }
        }, asks, ContextCompat.RECEIVER_EXPORTED);
        host.open(null, null);
        Host.waitFor("shared accounts", () -> !SupercellId.INSTANCE.getSharedServices$supercellId_release().getSharedAccounts().isEmpty());
        window = host.open(null, null);
        host.waitFor(window, "shared account", () -> row("Alice") != null);
        assertTrue(row("Alice").findViewById(view).performClick());
        Host.idle();
        onPage(login.LoginConfirmFragment.class);
    }

    // ---- what a user sees and does

    /** The page shows; the email page has also ticked "remember me" itself (half a second after it shows) when the login remembers the account. */
    private void onPage(Class<?> page) {
        Host.waitFor(page.getSimpleName(), () -> page.isInstance(page()) && page().isResumed()
                && !(page() instanceof login2.EnterEmailPage && ((login2.EnterEmailPage) page()).getRemember()
                        && !((android.widget.Checkable) view(R.id.rememberCheckBox)).isChecked()));
    }

    /** The error dialog shows the heading; its OK closes it. */
    private void assertError(String heading) {
        Host.waitFor("error " + heading, () -> dialog("errorDialog") != null);
        assertEquals(heading, text(R.id.errorTitleTextView));
        click(R.id.errorOkButton);
        Host.waitFor("error closed", () -> dialog("errorDialog") == null);
    }

    /** A remembered account in the engine's account storage, with its scid token from the ID server. */
    private String storeAccount(String scid, String email, String error) {
        Engine.accounts.put(scid, new IdAccount(scid, email, null, host.server.scidToken(scid), error, true));
        return scid;
    }

    /** The profile selector's row that shows a name (a stored account's, or a shared one's that this game is not bound to). */
    private View row(String name) {
        RecyclerView list = window.findViewById(R.id.profileList);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.profileName);
            label = label != null ? label : list.getChildAt(i).findViewById(R.id.sharedProfileName);
            if (label != null && name.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the link in a text. */
    private void clickLink(int id) {
        TextView view = (TextView) view(id);
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        links[0].onClick(view);
        Host.idle();
    }

    private Fragment dialog(String tag) {
        Fragment dialog = window.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.isAdded() && dialog.getView() != null ? dialog : null;
    }

    /** The page the flow shows, or null when no flow is open. */
    private Fragment page() {
        for (Fragment fragment : Host.fragments(window.getSupportFragmentManager())) {
            if (fragment instanceof FlowFragment && fragment.getView() != null) {
                FlowPager pager = fragment.getView().findViewById(R.id.flowPager);
                FragmentTabAdapter adapter = (FragmentTabAdapter) pager.getAdapter();
                if (adapter != null && adapter.getWeakRefs().get(pager.getCurrentItem()) != null) {
                    return adapter.getWeakRefs().get(pager.getCurrentItem()).get();
                }
            }
        }
        return null;
    }

    /** A shown view of the error dialog, the flow's page or the window. */
    private View view(int id) {
        for (String tag : new String[] {"errorDialog", "popupDialog"}) {
            Fragment dialog = dialog(tag);
            if (dialog != null && dialog.getView().findViewById(id) != null) {
                return dialog.getView().findViewById(id);
            }
        }
        Fragment page = page();
        View found = page != null && page.getView() != null ? page.getView().findViewById(id) : null;
        if (found == null) {
            found = shown(window.getWindow().getDecorView(), id);
        }
        assertNotNull("no view " + window.getResources().getResourceEntryName(id), found);
        return found;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        assertTrue(view(id).performClick());
        Host.idle();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        Host.idle();
    }

    private void typePin(String pin) {
        assertNotNull("no PIN was sent", pin);
        PinEntryView field = (PinEntryView) view(R.id.pinEditText);
        for (int i = 0; i < field.getChildCount(); i++) {
            if (field.getChildAt(i) instanceof EditText) {
                ((EditText) field.getChildAt(i)).setText(pin);
            }
        }
        Host.idle();
    }
}
