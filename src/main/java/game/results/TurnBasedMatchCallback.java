/*
 * Wraps each DataHolder received by f0 in a FrozenMatchResult, which freezes its first match, and
 * passes it to deliverResult.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class TurnBasedMatchCallback extends ResultCallbackBase<Object> {
    public TurnBasedMatchCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void f0(DataHolder dataHolder) {
        deliverResult(new FrozenMatchResult(dataHolder));
    }
}
