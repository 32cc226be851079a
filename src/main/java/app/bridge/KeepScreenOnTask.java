/*
 * Sets or clears keep-screen-on on the game surface when run, so the change can be posted to the
 * view's thread.
 */
package app.bridge;

import com.sellerex.titan.GL2JNISurfaceView;

/**
 * Runnable that sets keepScreenOn on the surface view.
 */
public final class KeepScreenOnTask implements Runnable {
    private final GL2JNISurfaceView surfaceView;
    private final boolean keepOn;

    public KeepScreenOnTask(GL2JNISurfaceView surfaceView, boolean keepOn) {
        this.surfaceView = surfaceView;
        this.keepOn = keepOn;
    }

    @Override
    public final void run() {
        // true keeps the display awake while the surface is shown, and false releases that.
        surfaceView.setKeepScreenOn(keepOn);
    }
}
