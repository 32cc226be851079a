/*
 * Client builder whose implied scopes are GamesApis.GAMES_SCOPE alone, returned as an unmodifiable
 * one-element list for any GamesOptions passed.
 */
package games;

import java.util.Collections;
import java.util.List;

public final class GamesImpliedScopes extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final List getImpliedScopes(Object o) {
        GamesOptions gamesOptions = (GamesOptions) o;
        return Collections.singletonList(GamesApis.GAMES_SCOPE);
    }
}
