/*
 * Drives the first-run tutorial and the onboarding of a new account without a name through the
 * MainActivity the host opens, against the in-process server. Tests click buttons or send a tap,
 * then check the top of the back stack, the engine's recorded calls and server records.
 * tutorialPage finds the current tutorial page by its pager tag, while page() reads the onboarding
 * pager's adapter; view, text and click all act on page(), so an onboarding page must be shown
 * before they are used.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.FlowPager;
import androidx.viewpager.widget.RtlViewPager;

import app.authentication.AuthenticationFragment;
import app.dialogs2.FlowFragment;
import app.dialogs2.FragmentTabAdapter;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdIngameFriend;
import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.profile.ProfileFragment;
import com.sellerex.id.ui.tutorial.TutorialFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import engine.Engine;
import host.Host;
import onboarding.IntroFragment;
import onboarding.InviteFriendsFragment;
import onboarding.NicknameFragment;
import onboarding.ProfilePageFragment;
import server.State;
import tutorial.TutorialMainFragment;

/** The first-run tutorial and the onboarding of a new account, from the window the engine opens. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Rule
    public final Host host = new Host();
    /**
     * Set by each test; the helpers read it.
     */
    private MainActivity window;

    /** on the first run the tutorial pages show; the last page's button marks it complete and leads to the start screen, and it is not shown again. */
    @Test
    public void firstRunTutorialCompletesAndIsNotShownAgain() {
        // With the tutorial marked incomplete, the window opens on it.
        Engine.tutorialComplete = false;
        window = host.open(null, null);
        Host.waitFor("tutorial", () -> window.backStack.topEntry() instanceof TutorialFragment.BackStackEntry);
        // Five pages, five button clicks; null skips the title check for the first page.
        String[] titles = {null, "Welcome", "Play anywhere", "Friends", "Stay safe"};
        for (String title : titles) {
            View page = tutorialPage();
            if (title != null) {
                assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
            }
            assertTrue(page.findViewById(R.id.button).performClick());
            Host.idle();
        }
        Host.waitFor("start screen", () -> window.backStack.topEntry() instanceof AuthenticationFragment.BackStackEntry);
        // Exactly one setTutorialComplete call, made by the last page's button.
        assertEquals(1, Engine.calls("setTutorialComplete").size());
        // A second window goes straight to the start screen.
        window = host.open(null, null);
        Host.waitFor("start screen", () -> window.backStack.topEntry() instanceof AuthenticationFragment.BackStackEntry);
    }

    /** a new account without name or image is onboarded: intro, nickname (profile.set; a blank one shows the code's error), avatar, invite in-game friends (friends.createRequest), then its profile. */
    @Test
    public void onboardingSavesNameAndAvatarAndInvitesIngameFriends() {
        String bob = host.server.addAccount("bob@example.com", "Bob");
        // A null name, with the missing image below, makes the account go through onboarding.
        String me = host.server.addAccount("new@example.com", null);
        synchronized (host.server.state()) {
            State.Account account = host.server.state().accounts.get(me);
            account.avatarImage = null;
            // Two names give two avatar choices, with one gradient.
            account.conf.put("names", List.of("archer", "wizard"));
            account.conf.put("gradients", List.of(List.of("#112233", "#445566")));
            host.server.state().bind("game-1", account, "titan-prod");
            // Bob is bound to the same application as me.
            host.server.state().bind("bob-1", host.server.state().accounts.get(bob), "titan-prod");
        }
        host.signInAs(me, "new@example.com");
        // The in-game friend list links game account bob-1 to Bob's account.
        Engine.ingameFriends.add(new IdIngameFriend("bob-1", bob, "Bobby", null, null, false));
        window = host.open(null, null);
        onPage(IntroFragment.class);
        click(R.id.intro_continue_button);
        onPage(NicknameFragment.class);
        ((EditText) view(R.id.nickname_edit_text)).setText("  ");
        // Two spaces are rejected with an error dialog, tagged errorDialog.
        click(R.id.nickname_continue_button);
        Host.waitFor("error", () -> error() != null);
        assertEquals("Name too short", ((TextView) error().findViewById(R.id.errorTitleTextView)).getText().toString());
        assertTrue(error().findViewById(R.id.errorOkButton).performClick());
        Host.waitFor("error closed", () -> error() == null);
        ((EditText) view(R.id.nickname_edit_text)).setText("Newbie");
        click(R.id.nickname_continue_button);
        onPage(ProfilePageFragment.class);
        // By the time the profile page is resumed, the nickname is stored at the server.
        assertEquals("Newbie", host.server.state().accounts.get(me).name);
        RecyclerView avatars = (RecyclerView) view(R.id.avatar_images);
        // One avatar per configured name.
        Host.waitFor("avatars", () -> avatars.getChildCount() == 2);
        // Picks the second avatar, whose name the assertion below finds in the stored image.
        assertTrue(avatars.getChildAt(1).performClick());
        click(R.id.profile_continue_button);
        onPage(InviteFriendsFragment.class);
        assertTrue(host.server.state().accounts.get(me).avatarImage.contains(",wizard,"));
        Host.waitFor("in-game friends", () -> ((RecyclerView) view(R.id.friends_list)).getChildCount() > 0);
        // A tap on a friend's box selects the friend; "all" then deselects and selects again.
        tap(view(R.id.friends_list).findViewById(R.id.select_friend));
        // Label and button text are joined so one assertion checks both.
        assertEquals("1/1 selected Confirm", text(R.id.friends_selected_text_view) + " " + text(R.id.profile_continue_button));
        click(R.id.all_friends_button);
        assertEquals("0/1 selected Skip", text(R.id.friends_selected_text_view) + " " + text(R.id.profile_continue_button));
        click(R.id.all_friends_button);
        assertTrue(((Checkable) view(R.id.friends_list).findViewById(R.id.select_friend)).isChecked());
        click(R.id.profile_continue_button);
        Host.waitFor("profile", () -> window.backStack.topEntry() instanceof ProfileFragment.BackStackEntry);
        // The request key reads "from>to": from me to Bob.
        Host.waitFor("friend request", () -> host.server.state().requests.containsKey(me + ">" + bob));
    }

    /** The current page of the tutorial's text pager. */
    private View tutorialPage() {
        Host.waitFor("tutorial page", () -> find(TutorialMainFragment.class) != null);
        Fragment main = find(TutorialMainFragment.class);
        RtlViewPager pager = main.requireView().findViewById(R.id.pager);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the current one.
        Fragment page = main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
        assertNotNull(page);
        return page.requireView();
    }

    private Fragment find(Class<?> type) {
        for (Fragment fragment : Host.fragments(window.getSupportFragmentManager())) {
            // Fragments without a view are skipped, so callers can use requireView.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The shown error dialog's view, or null. */
    private View error() {
        Fragment dialog = window.getSupportFragmentManager().findFragmentByTag("errorDialog");
        // isAdded skips a dialog fragment that was removed but can still be found.
        return dialog != null && dialog.isAdded() ? dialog.getView() : null;
    }

    private void onPage(Class<?> page) {
        // Resumed as well, so clicks do not reach a page still entering.
        Host.waitFor(page.getSimpleName(), () -> page.isInstance(page()) && page().isResumed());
    }

    /** The page the onboarding flow shows. */
    private Fragment page() {
        Fragment flow = find(FlowFragment.class);
        FlowPager pager = flow == null ? null : flow.requireView().findViewById(R.id.flowPager);
        FragmentTabAdapter adapter = pager == null ? null : (FragmentTabAdapter) pager.getAdapter();
        // The adapter keeps weak references by position; a missing one means the page is not
        // created yet.
        if (adapter == null || adapter.getWeakRefs().get(pager.getCurrentItem()) == null) {
            return null;
        }
        return adapter.getWeakRefs().get(pager.getCurrentItem()).get();
    }

    private View view(int id) {
        View found = page().requireView().findViewById(id);
        assertNotNull("no view " + window.getResources().getResourceEntryName(id), found);
        return found;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** A finger's tap on the middle of the view, delivered through its parent as Android delivers it. */
    private static void tap(View view) {
        // getLeft and getTop are relative to the parent, so this is the view's centre in the
        // parent's coordinates, where the events are sent.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the handlers the tap started run.
        Host.idle();
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so the assertion also checks
        // one is set.
        assertTrue(view(id).performClick());
        Host.idle();
    }
}
