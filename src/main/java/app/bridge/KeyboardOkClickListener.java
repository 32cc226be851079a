/*
 * Click listener that, on each click, posts a new KeyboardOkRunnable through the dialog's game
 * runOnView, so the OK report reaches VirtualKeyboardHandler from there.
 */
package app.bridge;

import android.view.View;

import com.sellerex.titan.KeyboardDialog;

public final class KeyboardOkClickListener implements View.OnClickListener {
    public final KeyboardDialog dialog;

    public KeyboardOkClickListener(KeyboardDialog keyboardDialog) {
        this.dialog = keyboardDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.game.runOnView(new KeyboardOkRunnable());
    }
}
