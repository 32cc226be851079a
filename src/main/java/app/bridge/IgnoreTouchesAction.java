package app.bridge;

import com.sellerex.titan.TitanWebView;

/**
 * Passes the web view's touches to the game view first.
 */
public final class IgnoreTouchesAction implements Runnable {
    private final TitanWebView webView;

    public IgnoreTouchesAction(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        webView.webView.setOnTouchListener(new WebViewTouchForwarder());
    }
}
