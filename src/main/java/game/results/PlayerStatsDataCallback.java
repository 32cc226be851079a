/*
 * Wraps each DataHolder received by O in a PlayerStatsResult and passes it to deliverResult.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerStatsDataCallback extends ResultCallbackBase<Object> {
    public PlayerStatsDataCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void O(DataHolder dataHolder) {
        deliverResult(new PlayerStatsResult(dataHolder));
    }
}
