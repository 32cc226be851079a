package app.bridge;

import com.sellerex.titan.GameApp;

/**
 * Runnable that locks the orientation to sensor portrait or sensor landscape
 * when only one of them is allowed.
 */
public final class ScreenOrientationTask implements Runnable {
    private final GameApp app;

    public ScreenOrientationTask(GameApp app) {
        this.app = app;
    }

    @Override
    public final void run() {
        // Bits 1 and 2 allow portrait, 4 and 8 landscape. Mixed or empty masks leave orientation
        // unchanged; for example 5 does nothing and 12 locks landscape.
        int allowedRotations = GameApp.getAllowedScreenRotations();
        boolean portraitAllowed = (allowedRotations & 1) != 0 || (allowedRotations & 2) != 0;
        boolean landscapeAllowed = (allowedRotations & 4) != 0 || (allowedRotations & 8) != 0;
        if (portraitAllowed && !landscapeAllowed) {
            app.setRequestedOrientation(7);
        }

        if (landscapeAllowed && !portraitAllowed) {
            app.setRequestedOrientation(6);
        }
    }
}
