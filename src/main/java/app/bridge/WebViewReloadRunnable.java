/*
 * Runnable that rebuilds the owning TitanWebView's inner WebView: it removes and destroys the
 * current one, creates a new one, reapplies saved layout params, reloads pendingUrl and applies
 * the captured visibility.
 */
package app.bridge;

import com.sellerex.titan.TitanWebView;
import com.sellerex.titan.TitanWebView.TitanWebViewClient;

public final class WebViewReloadRunnable implements Runnable {
    public final TitanWebViewClient client;
    public final int visibility;

    public WebViewReloadRunnable(TitanWebViewClient titanWebViewClient, int visibility) {
        this.client = titanWebViewClient;
        this.visibility = visibility;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.visibility;
        TitanWebView webView = this.client.owner;
        String str = webView.pendingUrl;
        // Recreate the web view from scratch
        webView.container.removeView(webView.webView);
        // The view is detached before destroy and the field nulled, so createWebView starts from
        // an empty slot.
        webView.webView.destroy();
        webView.webView = null;
        webView.createWebView();
        if (webView.layoutParams != null) {
            webView.container.setLayoutParams(webView.layoutParams);
        }
        // With no pendingUrl, the new view stays empty but still gets the visibility.
        if (webView.pendingUrl != null) {
            webView.webView.loadUrl(webView.pendingUrl);
        }
        webView.webView.setVisibility(i);
    }
}
