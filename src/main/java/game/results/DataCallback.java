/*
 * Wraps each DataHolder received by zzb in a GenericDataResult and hands it to deliverResult,
 * leaving the holder's release to that result.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class DataCallback extends ResultCallbackBase<Object> {
    public DataCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzb(DataHolder dataHolder) {
        deliverResult(new GenericDataResult(dataHolder));
    }
}
