package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that reports an already bound account to Supercell ID.
 */
public final class AccountAlreadyBoundTask implements Runnable {
    /**
     * Holds no state, so one instance can be reused; each run calls the shared
     * SupercellId.INSTANCE.
     */
    @Override
    public final void run() {
        SupercellId.INSTANCE.accountAlreadyBound();
    }
}
