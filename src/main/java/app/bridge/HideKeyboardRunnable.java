/*
 * Runnable that tears down the keyboard dialog held in VirtualKeyboardHandler.dialog. It hides the
 * soft input, clears focus from the text field, reapplies system UI visibility at once and again
 * after a delay, and dismisses the dialog. The static reference is then cleared.
 */
package app.bridge;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class HideKeyboardRunnable implements Runnable {
    public final boolean show;
    public final boolean immediate;

    public HideKeyboardRunnable(boolean show, boolean immediate) {
        this.show = show;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        boolean z = this.show;
        KeyboardDialog keyboardDialog = VirtualKeyboardHandler.dialog;
        if (keyboardDialog != null) {
            GameApp gameApp = keyboardDialog.game;
            InputMethodManager inputMethodManager = (InputMethodManager) gameApp.getSystemService("input_method");
            View view;
            // When the input manager or text field is missing, the dialog is not dismissed, yet
            // the reference is still cleared below; with no dialog at all, nothing happens.
            if (inputMethodManager != null && (view = keyboardDialog.textField) != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
                if (z) {
                    boolean immediate = this.immediate;
                }
                gameApp.setSystemUiVisibility();
                gameApp.setSystemUiVisibilityDelayed(2000L);
                keyboardDialog.dismiss();
            }
            VirtualKeyboardHandler.dialog = null;
        }
    }
}
