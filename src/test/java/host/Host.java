package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.titan.GameApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import engine.Engine;
import server.IdServer;

/** The host's part of a test: the ID server's stand-in, GameApp, the engine's start, and the window it opens. */
public final class Host extends org.junit.rules.ExternalResource {
    public final IdServer server = new IdServer();
    public GameApp game;
    public MainActivity window;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        // Robolectric drops what is still queued on the main looper when a test ends, and the SDK's services outlive
        // the test: let the work in flight post its results first (the main looper stays quiet for 300 ms, at most 5 s).
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        try {
            stop();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public Host start() throws Exception {
        Engine.reset();
        server.start();
        System.setProperty("id.server.url", server.baseUrl());
        game = Robolectric.buildActivity(GameApp.class).setup().get();
        return this;
    }

    /** The engine opens the ID window at a destination (or a url); the window that Android starts is returned. */
    public MainActivity open(String destination, String url) {
        Engine.start(game, destination, url);
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no window was started; engine calls: " + Engine.calls);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        window = controller.get();
        idle();
        return window;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (background work posts its results there), then runs what is
     * already queued there, so that the test acts on a settled screen; the condition must still hold after that.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            if (condition.getAsBoolean()) {
                idle();
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; engine calls: " + Engine.calls);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The window's last push or pop has ended: no transition runs and the fragments of the entries under the top are detached. */
    public static boolean settled(MainActivity window) {
        app.dialogs2.StackNavigator stack = window.backStack;
        if (stack.isTransitionRunning()) {
            return false;
        }
        java.util.Set<String> top = stack.tagsFor(stack.topEntry());
        for (app.dialogs2.BackStack.Entry entry : stack.getEntries()) {
            for (String tag : stack.tagsFor(entry)) {
                androidx.fragment.app.Fragment fragment = stack.getFragmentManager().findFragmentByTag(tag);
                if (!top.contains(tag) && fragment != null && !fragment.isDetached()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void stop() throws Exception {
        server.stop();
        System.clearProperty("id.server.url");
    }

    public static Activity current(MainActivity window) {
        return window;
    }

    /** The game holds this ID account as its current one (its account storage), as after a sign-in. */
    public void signInAs(String scid, String email) {
        com.sellerex.id.IdAccount account = new com.sellerex.id.IdAccount(scid, email, null, server.scidToken(scid), null, true);
        Engine.currentAccount = account;
        Engine.accounts.put(scid, account);
    }

    /** Whether a shown text view under this view reads exactly this text. */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The fragments of this manager and, for the added ones, of their child managers. */
    public static java.util.List<androidx.fragment.app.Fragment> fragments(androidx.fragment.app.FragmentManager manager) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            all.add(fragment);
            if (fragment.isAdded()) {
                all.addAll(fragments(fragment.getChildFragmentManager()));
            }
        }
        return all;
    }

    /** As waitFor; on a timeout it prints the window's top entry and screen, and the requests the stand-in answered. */
    public void waitFor(MainActivity window, String what, BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            System.out.println("[test] " + what + " failed; top " + window.backStack.topEntry() + " requests " + server.requests());
            engine.Start.print(window.getWindow().getDecorView(), "  ");
            throw e;
        }
    }

    /** Checks the stand-in's state under its lock. */
    public boolean serverHolds(BooleanSupplier condition) {
        synchronized (server.state()) {
            return condition.getAsBoolean();
        }
    }
}
