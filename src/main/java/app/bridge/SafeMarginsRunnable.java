/*
 * Runnable that passes a display cutout's safe insets to the static GameApp.setSafeMargins.
 */
package app.bridge;

import android.view.DisplayCutout;

import com.sellerex.titan.GameApp;

public final class SafeMarginsRunnable implements Runnable {
    public final DisplayCutout cutout;

    public SafeMarginsRunnable(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DisplayCutout displayCutout = this.cutout;
        // The argument order is bottom, top, left, right, not the usual left, top, right, bottom,
        // and must be kept when editing.
        GameApp.setSafeMargins(displayCutout.getSafeInsetBottom(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetRight());
    }
}
