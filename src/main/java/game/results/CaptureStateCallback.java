/*
 * Builds a CaptureStatusResult from the code given to f and delivers it; when the bundle carries
 * an IsCapturing entry, the capture mode and quality are first checked against their allowed
 * values.
 */
package game.results;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class CaptureStateCallback extends ResultCallbackBase<Object> {
    public CaptureStateCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void f(int i, Bundle bundle) {
        Status status = new Status(i, null);
        // A null bundle, or one without IsCapturing, skips every check; -1 is the default read
        // when a key is absent.
        if (!(bundle == null || bundle.get("IsCapturing") == null)) {
            bundle.getBoolean("IsCapturing", false);
            int captureMode = bundle.getInt("CaptureMode", -1);
            int captureQuality = bundle.getInt("CaptureQuality", -1);
            bundle.getBoolean("IsOverlayVisible", false);
            bundle.getBoolean("IsPaused", false);
            // checkArgument throws IllegalArgumentException when its condition is false, so
            // CaptureMode 2 fails here, while CaptureQuality accepts 0 to 3.
            com.google.android.gms.common.internal.Preconditions.checkArgument(captureMode == -1 || captureMode == 0 || captureMode == 1);
            com.google.android.gms.common.internal.Preconditions.checkArgument(captureQuality == -1 || captureQuality == 0 || captureQuality == 1 || captureQuality == 2 || captureQuality == 3);
        }
        deliverResult(new CaptureStatusResult(status));
    }
}
