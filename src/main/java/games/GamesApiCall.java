/*
 * Base for Games API calls whose result type T is a Result; the constructor ties each call to
 * GamesApis.CLIENT_KEY and the given GoogleApiClient.
 */
package games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import game.results.ErrorHandler;

public abstract class GamesApiCall<T extends Result> extends BaseImplementation.ApiMethodImpl<T, ErrorHandler> {
    public GamesApiCall(GoogleApiClient apiClient) {
        super(GamesApis.CLIENT_KEY, apiClient);
    }
}
