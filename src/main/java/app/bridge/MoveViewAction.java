package app.bridge;

import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import com.sellerex.titan.TitanWebView;

/**
 * Moves and resizes the web view. When animated, it slides from its old top to the new one, and a
 * move below the screen height hides the view once the slide ends.
 */
public final class MoveViewAction implements Runnable {
    private final TitanWebView webView;
    private final boolean animated;
    private final float x;
    private final float width;
    private final float y;
    private final float height;
    private final float screenHeight;

    public MoveViewAction(TitanWebView webView, boolean animated, float x, float width, float y, float height, float screenHeight) {
        this.webView = webView;
        this.animated = animated;
        this.x = x;
        this.width = width;
        this.y = y;
        this.height = height;
        this.screenHeight = screenHeight;
    }

    @Override
    public final void run() {
        WebView view = webView.webView;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int fromTop = params.topMargin;
        params.leftMargin = (int) x;
        params.topMargin = (int) y;
        params.width = (int) width;
        params.height = (int) height;
        webView.layoutParams = params;
        view.setLayoutParams(params);
        if (animated) {
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, fromTop - y, 0.0f);
            animation.setDuration(300L);
            animation.setAnimationListener(new WebViewAnimationListener(webView, y >= screenHeight));
            view.startAnimation(animation);
        }
    }
}
