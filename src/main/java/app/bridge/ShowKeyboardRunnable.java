/*
 * Shows the soft keyboard through the KeyboardDialog in VirtualKeyboardHandler.dialog, reusing one
 * already showing. With clear true, the field and check-mark button form a visible input bar and
 * text names a font to load. With clear false, both shrink to 1 pixel with invisible text, so
 * typing goes to a hidden field. It then shows the dialog, focuses the field and requests the
 * input method.
 */
package app.bridge;

import android.app.Dialog;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.R;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class ShowKeyboardRunnable implements Runnable {
    public final GameApp app;
    public final boolean clear;
    public final String text;

    public ShowKeyboardRunnable(GameApp gameApp, boolean z, String str) {
        this.app = gameApp;
        this.text = str;
        this.clear = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameApp gameApp = this.app;
        // A dialog that exists but is not showing is replaced with a fresh one, not reshown.
        Dialog currentDialog = VirtualKeyboardHandler.dialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            VirtualKeyboardHandler.dialog.isShowing();
        } else {
            VirtualKeyboardHandler.dialog = new KeyboardDialog(gameApp);
        }
        KeyboardDialog keyboardDialog = VirtualKeyboardHandler.dialog;
        keyboardDialog.updateUIFlags();
        Button button = keyboardDialog.actionButton;
        boolean z = this.clear;
        GameApp game = keyboardDialog.game;
        KeyboardEditText keyboardEditText = keyboardDialog.textField;
        if (z) {
            keyboardEditText.setBackgroundResource(R.drawable.edit_text_style);
            keyboardEditText.setTextAppearance(game, R.style.largeEdittextText);
            keyboardEditText.setWidth(keyboardDialog.screenWidth);
            keyboardEditText.setTypeface(keyboardDialog.typeface);
            int padH = KeyboardDialog.dpToPx(8);
            int padV = KeyboardDialog.dpToPx(6);
            keyboardEditText.setPadding(padH, padV, padH, padV);
            String str = this.text;
            if (str != null && str.trim().length() > 0) {
                // Here text names a font, not field content; the load runs later via runOnView, so
                // the dialog's default typeface set above stays until SetTypefaceRunnable replaces
                // it.
                game.runOnView(new LoadFontRunnable(keyboardDialog, str));
            }
            int buttonPad = KeyboardDialog.dpToPx(14);
            button.setBackgroundResource(R.drawable.edit_text_style);
            // check mark
            button.setText("\u2714");
            button.setPadding(buttonPad, 0, buttonPad, 0);
            int buttonMargin = KeyboardDialog.dpToPx(2);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-2, -2);
            buttonParams.setMargins(buttonMargin, 0, 0, 0);
            RelativeLayout.LayoutParams fieldParams = new RelativeLayout.LayoutParams(-1, -2);
            // Rules 12, 21 and 16 are ALIGN_PARENT_BOTTOM, ALIGN_PARENT_END and START_OF: the
            // button sits at the bottom end and the field fills the width up to the button's
            // start.
            fieldParams.addRule(12);
            buttonParams.addRule(12);
            buttonParams.addRule(21);
            fieldParams.addRule(16, button.getId());
            button.setLayoutParams(buttonParams);
            button.setHeight(keyboardEditText.getHeight());
            keyboardEditText.setLayoutParams(fieldParams);
        } else {
            button.setBackgroundDrawable(null);
            button.setText("");
            button.setHeight(1);
            keyboardEditText.setBackgroundDrawable(null);
            keyboardEditText.setTextAppearance(game, R.style.invisibleText);
            keyboardEditText.setWidth(1);
            RelativeLayout.LayoutParams hiddenParams = new RelativeLayout.LayoutParams(-2, -2);
            hiddenParams.addRule(12);
            keyboardEditText.setLayoutParams(hiddenParams);
        }
        // Each call replaces the whole mode: ADJUST_RESIZE (16) is in force while show() runs,
        // then STATE_VISIBLE (4) asks for the keyboard.
        keyboardDialog.getWindow().setSoftInputMode(16);
        keyboardDialog.show();
        keyboardDialog.getWindow().setSoftInputMode(4);
        keyboardEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) game.getSystemService("input_method");
        // From API 33, a single showSoftInput on the field is used. Older versions try the
        // container, then the field with SHOW_FORCED (2), and finally a toggle, each step only if
        // the previous returned false.
        if (Build.VERSION.SDK_INT >= 33) {
            inputMethodManager.showSoftInput(keyboardEditText, 0);
        } else if (!inputMethodManager.showSoftInput(keyboardDialog.container, 0) && !inputMethodManager.showSoftInput(keyboardEditText, 2)) {
            inputMethodManager.toggleSoftInput(0, 1);
        }
        // This flag is set even when every request returned false, so it marks an attempt, not a
        // confirmed keyboard.
        VirtualKeyboardHandler.keyboardShown = true;
    }
}
