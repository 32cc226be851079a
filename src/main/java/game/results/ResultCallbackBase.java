package game.results;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.internal.zza;

/**
 * A games callback that hands the result it builds to the holder of the pending call.
 */
public class ResultCallbackBase<T> extends zza {
    public final BaseImplementation.ResultHolder<T> resultHolder;

    public ResultCallbackBase(BaseImplementation.ResultHolder<T> resultHolder) {
        this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
    }

    public final void deliverResult(T result) {
        resultHolder.setResult(result);
    }
}
