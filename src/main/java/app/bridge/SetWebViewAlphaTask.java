/*
 * Sets the wrapped web view's alpha when run, so the change can be posted to the UI thread.
 */
package app.bridge;

import com.sellerex.titan.TitanWebView;

/**
 * Runnable that sets the web view alpha.
 */
public final class SetWebViewAlphaTask implements Runnable {
    private final TitanWebView webView;
    private final float alpha;

    public SetWebViewAlphaTask(TitanWebView webView, float alpha) {
        this.webView = webView;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        // 0 is fully transparent and 1 is opaque. HideWebViewTask also sets 0.
        this.webView.webView.setAlpha(this.alpha);
    }
}
