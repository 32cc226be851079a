/*
 * Loads a string of HTML into the wrapped web view when run, so the load can be posted to the UI
 * thread.
 */
package app.bridge;

import com.sellerex.titan.TitanWebView;

/**
 * Runnable that loads HTML data into the web view.
 */
public final class LoadHtmlDataTask implements Runnable {
    private final TitanWebView webView;
    private final String html;

    public LoadHtmlDataTask(TitanWebView webView, String html) {
        this.webView = webView;
        this.html = html;
    }

    @Override
    public final void run() {
        // With a null encoding the data is not treated as base64.
        this.webView.webView.loadData(this.html, "text/html", null);
    }
}
