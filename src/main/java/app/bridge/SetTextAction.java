package app.bridge;

import com.sellerex.titan.KeyboardDialog;

/**
 * Puts the game's text into the open keyboard field without reporting it back as a user edit.
 */
public final class SetTextAction implements Runnable {
    private final String text;

    public SetTextAction(String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        KeyboardDialog dialog = KeyboardDialog.current;
        if (dialog != null) {
            KeyboardEditText textField = dialog.textField;
            textField.updatingText = true;
            textField.setText(text);
            textField.updatingText = false;
        }
    }
}
