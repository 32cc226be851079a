package support;

import com.sellerex.id.SupercellId;

/**
 * Closes the SDK window together with its error popup and notifications.
 */
public final class CloseWindowTask implements Runnable {
    @Override
    public final void run() {
        SupercellId.INSTANCE.closeAllWindows();
    }
}
