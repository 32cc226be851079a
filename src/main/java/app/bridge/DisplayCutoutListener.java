/*
 * Window-insets listener that, on each insets pass, schedules a SafeMarginsRunnable through
 * GameApp.runOnView to push the display cutout's safe insets to GameApp.
 */
package app.bridge;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.sellerex.titan.GameApp;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {
    public final GameApp app;

    public DisplayCutoutListener(GameApp gameApp) {
        this.app = gameApp;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Without a cutout no margins are sent, so the previous values stay; the insets are
        // returned unchanged either way.
        if (displayCutout != null) {
            this.app.runOnView(new SafeMarginsRunnable(displayCutout));
        }
        return windowInsets;
    }
}
