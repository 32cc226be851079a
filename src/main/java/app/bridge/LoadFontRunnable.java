/*
 * Runnable that resolves a font name through VirtualKeyboardHandler.getFontPath and loads the
 * typeface from assets, caching it in HelpshiftConstants.cache. It then hands the typeface to
 * SetTypefaceRunnable on the UI thread to apply to the keyboard text field.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Typeface;

import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

import java.util.Map;

public final class LoadFontRunnable implements Runnable {
    public final KeyboardDialog dialog;
    public final String fontPath;

    public LoadFontRunnable(KeyboardDialog keyboardDialog, String str) {
        this.dialog = keyboardDialog;
        this.fontPath = str;
    }

    @Override
    public final void run() {
        Typeface typeface;
        String fontPath = VirtualKeyboardHandler.getFontPath(this.fontPath);
        // A null, empty or blank path, e.g. "  ", leaves the field's current typeface.
        if (fontPath != null && fontPath.trim().length() > 0) {
            KeyboardDialog keyboardDialog = this.dialog;
            Context context = keyboardDialog.game;
            // Typefaces are cached by asset path
            Map map = HelpshiftConstants.cache;
            // The first run for a path loads and stores the typeface; later runs reuse the stored
            // object.
            if (map.containsKey(fontPath)) {
                typeface = (Typeface) map.get(fontPath);
            } else {
                Typeface createdTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                map.put(fontPath, createdTypeface);
                typeface = createdTypeface;
            }
            if (typeface != null) {
                SetTypefaceRunnable setTypefaceRunnable = new SetTypefaceRunnable(this, typeface);
                keyboardDialog.game.runOnUiThread(setTypefaceRunnable);
            }
        }
    }
}
