// Stand-in for the native game engine (not rebuilt): answers the Java side's native methods and does the engine's part at the start.
package engine;

import android.util.Base64;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;
import com.sellerex.id.IdIngameFriend;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.IdPendingRegistration;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.SupercellId;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's state (its configuration, its account storage and its in-game friends) and every callback it
 * received, printed as "[engine] name(args)" and kept in {@link #calls}.
 */
public final class Engine {
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    public static final Map<String, IdAccount> accounts = new LinkedHashMap<>();
    public static final List<IdIngameFriend> ingameFriends = new ArrayList<>();
    public static IdConfiguration config = configuration("game-1", false);
    public static IdAccount currentAccount;
    public static IdLoginDetails pendingLogin;
    public static IdPendingRegistration pendingRegistration;
    public static boolean tutorialComplete = true;
    /** When false, a bindAccount callback is only recorded: the test answers it through the bridge, as the game would. */
    public static boolean answerBinding = true;
    public static SupercellId bridge;
    /** The rotations the game allows (bits 1, 2 portrait, 4, 8 landscape), as getAllowedScreenRotations answers. */
    public static int allowedRotations = 15;
    /** The user agent the engine asked GameApp for at the start, for its HTTP requests. */
    public static String userAgent;

    private Engine() {
    }

    /** A configuration as the game would pass it, with a game-account token that names the player id. */
    public static IdConfiguration configuration(String playerId, boolean youngPlayer) {
        return new IdConfiguration(token("{\"pid\":\"" + playerId + "\"}"), "Player " + playerId,
                "Season 1", 0L, 0L, false, youngPlayer, "en", "titan", "prod", null, null, false, "", true, true, true);
    }

    /** Forgets all state and recorded calls. */
    public static void reset() {
        calls.clear();
        accounts.clear();
        ingameFriends.clear();
        config = configuration("game-1", false);
        currentAccount = null;
        pendingLogin = null;
        pendingRegistration = null;
        tutorialComplete = true;
        answerBinding = true;
        bridge = null;
        allowedRotations = 15;
        userAgent = null;
    }

    /**
     * The engine's part at the start: lock the screen to the allowed rotations, keep it on, ask for the user agent,
     * create the bridge, hand it its pointer, init, go online, open the window.
     */
    public static SupercellId start(GameApp game, String destination, String url) {
        game.updateScreenOrientation();
        game.setKeepScreenOn(true);
        userAgent = game.getUserAgent();
        bridge = new SupercellId();
        bridge.setObjPtr(1L);
        bridge.init(true);
        bridge.setOnline(true);
        bridge.setNotificationsAllowed(true);
        bridge.openWindow(destination, url);
        return bridge;
    }

    static void call(String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            line.append(i == 0 ? "" : ", ").append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
        }
        line.append(')');
        calls.add(line.toString());
        System.out.println("[engine] " + line);
    }

    /** The calls whose name is {@code name}, as printed. */
    public static List<String> calls(String name) {
        List<String> found = new ArrayList<>();
        for (String call : calls) {
            if (call.startsWith(name + "(")) {
                found.add(call);
            }
        }
        return found;
    }

    /** The game server binds the game account to the ID account and tells the bridge. */
    static void bind(String token, String scidToken, String email, boolean remember) {
        if (!answerBinding) {
            return;
        }
        store(email, scidToken, remember);
        if (bridge != null) {
            bridge.accountBound(token);
        }
    }

    static void store(String email, String scidToken, boolean remember) {
        String scid = claim(scidToken, "sub");
        if (scid == null) {
            return;
        }
        IdAccount account = new IdAccount(scid, email, null, scidToken, null, remember);
        currentAccount = account;
        if (remember) {
            accounts.put(scid, account);
        }
    }

    static String claim(String jwt, String name) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            return new JSONObject(payload).optString(name, null);
        } catch (Exception e) {
            return null;
        }
    }

    static String token(String payload) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), flags) + ".";
    }
}
