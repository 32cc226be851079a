/*
 * Gesture listener for a TitanWebView that detects a fast rightward fling and schedules a
 * SwipeRightTask on the game's view.
 */
package app.bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final TitanWebView webView;

    public FlingListener(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onFling(MotionEvent lastMotionEvent, MotionEvent currentMotionEvent, float velocityX, float velocityY) {
        // Fast swipe to the right
        boolean hadVelocityAndMotion = currentMotionEvent.getX() - lastMotionEvent.getX() > 120.0f && Math.abs(velocityX) > 200.0f;
        // Both limits must hold: 150 px right at 250 px/s triggers, while 100 px, or 150 px/s,
        // does not; returning false never consumes the fling.
        if (hadVelocityAndMotion) GameApp.getInstance().runOnView(new SwipeRightTask(this));
        return false;
    }
}
