package app.bridge;

import android.view.WindowManager;

/**
 * Lets the window layout extend into the display cutout on the short edges.
 */
public final class DisplayCutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; the field exists only from API 28.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
