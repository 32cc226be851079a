package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Asks the SDK for a guest account; the result comes back through the bridge's
 * acquireGuestAccountResult.
 */
public final class SurfaceCreateRunnable implements Runnable {
    public final com.sellerex.titan.SupercellId bridge;
    public final int kind;

    public SurfaceCreateRunnable(com.sellerex.titan.SupercellId bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.acquireGuestAccount();
    }
}
