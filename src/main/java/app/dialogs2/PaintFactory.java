/*
 * Creates a new Paint with anti-aliasing switched on or off as requested; each call returns a
 * separate instance.
 */
package app.dialogs2;

import android.graphics.Paint;

public final class PaintFactory {
    public static Paint createAntiAliasedPaint(boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        return paint;
    }
}
