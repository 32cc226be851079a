/*
 * Runnable that recomputes the keyboard height from the GL view's height and stores it on GameApp
 * while holding frameLock.
 */
package app.bridge;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class KeyboardSizeRunnable implements Runnable {
    public final GameApp app;

    public KeyboardSizeRunnable(GameApp gameApp) {
        this.app = gameApp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameApp gameApp = this.app;
        // tryLock skips the update instead of waiting when the lock is busy, so a contended run
        // keeps the old height.
        if (gameApp.frameLock.tryLock()) {
            gameApp.keyboardHeight = VirtualKeyboardHandler.getKeyboardSize(gameApp.glView.getHeight());
            gameApp.frameLock.unlock();
        }
    }
}
