/*
 * Runnable that reports the keyboard OK action to VirtualKeyboardHandler.inputOkPressed when run.
 */
package app.bridge;

import com.sellerex.titan.VirtualKeyboardHandler;

public final class InputOkRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        VirtualKeyboardHandler.inputOkPressed();
    }
}
