/*
 * Builds GamesOptions from fixed defaults. Only popupPlacement and account are non-final, so those
 * two fields are the only ones a caller can change before build. All other values, including the
 * default mode of 8 and viewFlags of 0, always reach GamesOptions unchanged.
 */
package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GamesOptionsBuilder {
    public final boolean signInRequired = false;
    public final boolean showConnectingPopup = true;
    public final int popupGravity = 17;
    public final boolean forceResolve = false;
    /**
     * Public and writable, so callers may overwrite it before build; otherwise the default 4368 is
     * passed through unchanged.
     */
    public int popupPlacement = 4368;
    public final String accountName = null;
    public final ArrayList<String> scopes = new ArrayList<>();
    public final boolean requestEmail = false;
    public final boolean requestIdToken = false;
    public GoogleSignInAccount account = null;
    public final String gameId = null;
    public final int viewFlags = 0;
    public final int mode = 8;

    static {
        new AtomicInteger(0);
    }

    public GamesOptionsBuilder() {
    }

    /**
     * Each call returns a new GamesOptions holding the current values. Because this builder's own
     * scopes list is passed by reference, options built from one builder share that list.
     */
    public final GamesOptions build() {
        return new GamesOptions(signInRequired, showConnectingPopup, popupGravity, forceResolve, popupPlacement, accountName, scopes, requestEmail, requestIdToken, account, gameId, viewFlags, mode);
    }

    // The argument is not used; the defaults are the same as for the no-argument constructor.
    public GamesOptionsBuilder(int ignored) {
    }
}
