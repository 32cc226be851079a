/*
 * Runnable that, when run, forwards the time value captured at construction to the native side
 * through NativeBridge.notifyTime.
 */
package app.bridge;

import com.sellerex.titan.GameApp;

import natives.NativeBridge;

public final class AppTimeTask implements Runnable {
    public final GameApp app;
    public final long time;

    public AppTimeTask(GameApp app, long time) {
        this.app = app;
        this.time = time;
    }

    @Override
    public final void run() {
        GameApp instance = GameApp.instance;
        NativeBridge.notifyTime(this.time);
    }
}
