/*
 * Runnable that passes the start and end selection offsets captured at construction to
 * VirtualKeyboardHandler.inputSelectionChanged when run.
 */
package app.bridge;

import com.sellerex.titan.VirtualKeyboardHandler;

public final class InputSelectionRunnable implements Runnable {
    public final int start;
    public final int end;

    public InputSelectionRunnable(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VirtualKeyboardHandler.inputSelectionChanged(this.start, this.end);
    }
}
