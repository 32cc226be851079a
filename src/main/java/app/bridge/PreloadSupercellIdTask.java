package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that preloads Supercell ID.
 */
public final class PreloadSupercellIdTask implements Runnable {
    @Override
    public final void run() {
        // Holds no state; each run calls preload on the shared SupercellId instance.
        SupercellId.INSTANCE.preload();
    }
}
