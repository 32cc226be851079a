/*
 * Runnable, posted on the UI thread by LoadFontRunnable, that applies the loaded typeface to the
 * text field of the keyboard dialog held by that LoadFontRunnable.
 */
package app.bridge;

import android.graphics.Typeface;

public final class SetTypefaceRunnable implements Runnable {
    public final LoadFontRunnable dialog;
    public final Typeface typeface;

    public SetTypefaceRunnable(LoadFontRunnable loadFontRunnable, Typeface typeface) {
        this.dialog = loadFontRunnable;
        this.typeface = typeface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyboardEditText keyboardEditText = this.dialog.dialog.textField;
        keyboardEditText.setTypeface(this.typeface);
    }
}
