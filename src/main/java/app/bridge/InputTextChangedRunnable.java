/*
 * Runnable that delivers the captured input text to VirtualKeyboardHandler.inputTextChanged;
 * KeyboardTextWatcher posts it after each real change.
 */
package app.bridge;

import com.sellerex.titan.VirtualKeyboardHandler;

public final class InputTextChangedRunnable implements Runnable {
    public final String text;

    public InputTextChangedRunnable(String str) {
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VirtualKeyboardHandler.inputTextChanged(this.text);
    }
}
