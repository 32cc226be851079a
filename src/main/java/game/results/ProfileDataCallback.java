/*
 * Wraps each DataHolder received by e1 in a ProfileBufferResult and passes it to deliverResult.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class ProfileDataCallback extends ResultCallbackBase<Object> {
    public ProfileDataCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void e1(DataHolder dataHolder) {
        deliverResult(new ProfileBufferResult(dataHolder));
    }
}
