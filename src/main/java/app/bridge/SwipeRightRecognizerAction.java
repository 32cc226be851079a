package app.bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

/**
 * Feeds the web view's touches to a gesture detector whose FlingListener reports right swipes.
 */
public final class SwipeRightRecognizerAction implements Runnable, View.OnTouchListener {
    private final TitanWebView webView;
    private final TitanWebView owner;
    private GestureDetector detector;

    public SwipeRightRecognizerAction(TitanWebView webView, TitanWebView owner) {
        this.webView = webView;
        this.owner = owner;
    }

    @Override
    public final void run() {
        webView.swipeRightEnabled = true;
        detector = new GestureDetector(GameApp.getInstance(), new FlingListener(owner));
        webView.webView.setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The web view still handles the touch.
        detector.onTouchEvent(event);
        return false;
    }
}
