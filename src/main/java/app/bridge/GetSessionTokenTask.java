package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that requests the session token from Supercell ID.
 */
public final class GetSessionTokenTask implements Runnable {
    @Override
    public final void run() {
        // Holds no state, and the call's result is not read here.
        SupercellId.INSTANCE.getSessionToken();
    }
}
