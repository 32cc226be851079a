/*
 * Touch listener for the keyboard dialog that hands touches on to the game's view and returns
 * whether that view consumed them.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.sellerex.titan.KeyboardDialog;

public final class KeyboardTouchListener implements View.OnTouchListener {
    public final KeyboardDialog dialog;

    public KeyboardTouchListener(KeyboardDialog keyboardDialog) {
        this.dialog = keyboardDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // This is the same object, not a copy, so the caller's event is changed as well.
        MotionEvent event = motionEvent;
        // Forward the touch to the game view in screen coordinates
        event.setLocation(motionEvent.getRawX(), motionEvent.getRawY());
        return this.dialog.game.getView().dispatchTouchEvent(event);
    }
}
