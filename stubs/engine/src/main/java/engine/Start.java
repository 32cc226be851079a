// Stand-in for the host's start (Android launching the game under Robolectric): the README's start command runs this.
package engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sellerex.id.IdAccount;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.titan.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.IdServer;

/**
 * Starts the ID server's stand-in on 127.0.0.1, launches GameApp, lets the engine's stand-in open the ID window at
 * the destination in -Dstart.dest (Login, AddFriends, FriendRequests, ProfileSelector) or the url in -Dstart.url, then
 * prints what the window shows and the engine callbacks, and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        IdServer server = new IdServer();
        server.start();
        System.setProperty("id.server.url", server.baseUrl());
        try {
            String destination = System.getProperty("start.dest");
            String url = System.getProperty("start.url");
            if (url != null || (destination != null && !"Login".equals(destination))) {
                // the signed-in player's screens: the game holds a player signed in at the ID server
                String scid = server.addAccount("player@example.com", "Player");
                Engine.currentAccount = new IdAccount(scid, "player@example.com", null, server.scidToken(scid), null, true);
                Engine.accounts.put(scid, Engine.currentAccount);
            }
            GameApp game = Robolectric.buildActivity(GameApp.class).setup().get();
            Engine.start(game, destination, url);
            settle();
            Intent intent = shadowOf(game).getNextStartedActivity();
            if (intent == null) {
                System.out.println("[host] no window was opened");
                return;
            }
            MainActivity window = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            settle();
            System.out.println("[host] " + window.getClass().getSimpleName() + " shows:");
            print(window.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** The visible texts and controls, one a line. */
    public static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            System.out.println(indent + "field " + id + ": \"" + ((EditText) view).getText() + "\"" + (hint == null ? "" : " (hint \"" + hint + "\")"));
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + "switch " + id + ": \"" + ((CompoundButton) view).getText() + "\" " + (((CompoundButton) view).isChecked() ? "on" : "off"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.isClickable() ? "button " : "text ") + id + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            System.out.println(indent + "button " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
