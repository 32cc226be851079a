/*
 * Attaches a WebView to the host held weakly by the shared components, if that host still exists.
 */
package auth;

import android.webkit.WebView;

public final class EvaluateWebViewTask implements Runnable {
    public final WebchatComponents components;
    public final WebView webView;

    public EvaluateWebViewTask(WebchatComponents components, WebView webView) {
        this.components = components;
        this.webView = webView;
    }

    public final void run() {
        WebViewHost host = this.components.fragment.get();
        // The weak reference yields null once the host has been collected, and then the view is
        // not attached.
        if (host != null) {
            host.attachWebView(this.webView);
        }
    }
}
