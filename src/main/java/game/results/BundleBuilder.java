package game.results;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Where a games popup goes: the gravity and the bounds of the view it is anchored to.
 */
public final class BundleBuilder {
    public final int gravity;
    public IBinder windowToken;
    public int displayId = -1;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public BundleBuilder(int gravity) {
        this.gravity = gravity;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("popupLocationInfo.gravity", gravity);
        bundle.putInt("popupLocationInfo.displayId", displayId);
        bundle.putInt("popupLocationInfo.left", left);
        bundle.putInt("popupLocationInfo.top", top);
        bundle.putInt("popupLocationInfo.right", right);
        bundle.putInt("popupLocationInfo.bottom", bottom);
        return bundle;
    }
}
