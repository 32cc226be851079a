/*
 * Reads the first item of the primary clipboard clip as text on whatever thread calls it. It
 * returns an empty string whenever no text can be read.
 */
package app.bridge;

import android.content.ClipboardManager;
import android.content.Context;

import com.sellerex.titan.GameApp;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

/**
 * Callable that returns the clipboard text, or an empty string.
 */
public final class ClipboardReader implements Callable {
    private final GameApp app;

    public ClipboardReader(GameApp app) {
        this.app = app;
    }

    @Override
    public final Object call() throws Exception {
        // Stays empty unless every step below succeeds.
        String value = "";

        try {
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // Both checks are needed so that getItemAt(0) has an item to return.
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                try {
                    // The encoded bytes are discarded. The text is kept only if the UTF-8
                    // conversion does not throw.
                    text.getBytes("UTF-8");
                    value = text;
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        } catch (Exception e) {
            // Any failure, including a clip item with no text, is logged here, and the empty
            // default is returned.
            GameApp.debuggerException(e);
        }

        return value;
    }
}
