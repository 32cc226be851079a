/*
 * Delivers a ResponseStatusResult built from the code given to l0 and ignores the string argument.
 */
package game.results;

public final class StatusErrorCallback extends ResultCallbackBase<Object> {
    public StatusErrorCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void l0(int i, String str) {
        deliverResult(new ResponseStatusResult(i));
    }
}
