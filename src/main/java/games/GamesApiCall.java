package games;

import com.google.android.gms.common.api.v_2;

import game.results.ErrorHandler;

/**
 * Binds every call to GamesApis.CLIENT_KEY; subclasses only supply the result type.
 */
public abstract class GamesApiCall<T extends v_2> extends com.google.android.gms.common.api.internal.d_2<T, ErrorHandler> {
    public GamesApiCall(com.google.android.gms.common.api.q_2 apiClient) {
        super(GamesApis.CLIENT_KEY, apiClient);
    }
}
