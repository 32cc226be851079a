package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.sellerex.titan.GameApp;

/**
 * OnTouchListener that forwards touch events to the game view.
 */
public final class WebViewTouchForwarder implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GameApp.getInstance().getView().dispatchTouchEvent(event);
        // Returning false leaves the event unconsumed, so the web view still handles it after the
        // game view.
        return false;
    }
}
