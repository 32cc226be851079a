package app.bridge;

import com.sellerex.id.SupercellId;

/**
 * Runnable that reports a failed account binding to Supercell ID.
 */
public final class AccountBindingFailedTask implements Runnable {
    @Override
    public final void run() {
        // Holds no state; each run calls the shared SupercellId instance.
        SupercellId.INSTANCE.accountBindingFailed();
    }
}
