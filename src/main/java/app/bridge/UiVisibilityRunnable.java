package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Asks the SDK for the profile info; it comes back through the bridge's setProfile, friends and
 * badge callbacks.
 */
public final class UiVisibilityRunnable implements Runnable {
    public final com.sellerex.titan.SupercellId bridge;
    public final int kind;

    public UiVisibilityRunnable(com.sellerex.titan.SupercellId bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.requestProfileInfo();
    }
}
