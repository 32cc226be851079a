/*
 * Serves as an Android InputFilter whose check scans only the inserted range start..end, never the
 * text already in dest.
 */
package app.bridge;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any inserted text that contains non-ASCII characters.
 */
public final class AsciiInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            if (charSequence.charAt(index) >= 128) {
                // An empty result drops all of the insertion, so pasting "aé" inserts nothing, not
                // "a"; null keeps the text as typed.
                return "";
            }
        }
        return null;
    }
}
