/*
 * Wraps each DataHolder received by D0 in a GameBufferResult and passes it to deliverResult.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class GameBufferCallback extends ResultCallbackBase<Object> {
    public GameBufferCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void D0(DataHolder dataHolder) {
        deliverResult(new GameBufferResult(dataHolder));
    }
}
