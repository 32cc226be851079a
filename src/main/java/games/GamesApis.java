package games;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import game.results.ErrorHandler;

/**
 * The key that games calls are bound to and the scopes that the games options imply.
 */
public final class GamesApis {
    public static final Api.ClientKey<ErrorHandler> CLIENT_KEY = new Api.ClientKey<>();
    public static final Scope GAMES_SCOPE = new Scope(Scopes.GAMES);
    public static final Scope PLAYER_SCOPE = new Scope(Scopes.GAMES_LITE);

    private GamesApis() {
    }
}
