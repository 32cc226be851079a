package app.bridge;

import com.sellerex.titan.SupercellId;

/**
 * Runnable that resets the native object pointer.
 */
public final class ClearSessionIdTask implements Runnable {
    private final SupercellId id;

    public ClearSessionIdTask(SupercellId id) {
        this.id = id;
    }

    @Override
    public final void run() {
        // Only the field is zeroed; nothing here releases what it referred to.
        id.objPtr = 0L;
    }
}
