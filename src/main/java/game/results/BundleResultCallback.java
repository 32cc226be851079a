/*
 * Wraps a code and Bundle received through i0 in a BundleStatusResult and passes it to
 * deliverResult.
 */
package game.results;

import android.os.Bundle;

import games.StatusCodes;

public final class BundleResultCallback extends ResultCallbackBase<Object> {
    public BundleResultCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<Object> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void i0(int i, Bundle bundle) {
        // The loader is set before the bundle is read, so Parcelable entries resolve against this
        // app's classes.
        bundle.setClassLoader(BundleResultCallback.class.getClassLoader());
        deliverResult(new BundleStatusResult(StatusCodes.toStatus(i), bundle));
    }
}
