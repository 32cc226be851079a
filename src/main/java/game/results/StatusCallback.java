/*
 * Converts the integer code given to V into a Status and delivers it as a GameStatusResult; the
 * string argument is not read.
 */
package game.results;

import games.StatusCodes;

public final class StatusCallback extends ResultCallbackBase<Object> {
    public StatusCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void V(int i, String str) {
        deliverResult(new GameStatusResult(StatusCodes.toStatus(i)));
    }
}
