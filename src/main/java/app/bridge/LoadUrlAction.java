package app.bridge;

import com.sellerex.titan.TitanWebView;

/**
 * Loads a URL into the web view and keeps it as the page to reload if the renderer dies.
 */
public final class LoadUrlAction implements Runnable {
    private final int kind;
    private final TitanWebView webView;
    private final String url;

    public LoadUrlAction(int kind, TitanWebView webView, String url) {
        this.kind = kind;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        webView.pendingUrl = url;
        webView.webView.loadUrl(url);
    }
}
