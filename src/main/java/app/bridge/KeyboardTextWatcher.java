/*
 * Text watcher that forwards edits of a KeyboardEditText to VirtualKeyboardHandler by posting an
 * InputTextChangedRunnable on the game's view.
 */
package app.bridge;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellerex.titan.GameApp;

public final class KeyboardTextWatcher implements TextWatcher {
    public final KeyboardEditText dialog;
    /**
     * The text as it stood just before the current edit, recorded by beforeTextChanged.
     */
    public String lastText;

    public KeyboardTextWatcher(KeyboardEditText keyboardEditText) {
        this.dialog = keyboardEditText;
        this.lastText = "";
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // An edit that leaves the text equal, e.g. replacing "a" with "a", is not reported.
        if (text.equals(this.lastText)) {
            return;
        }
        // Changes made while the field's updatingText flag is true are not reported.
        if (!this.dialog.updatingText) {
            GameApp.getInstance().runOnView(new InputTextChangedRunnable(text));
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.lastText = charSequence.toString();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
