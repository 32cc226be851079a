package app.bridge;

import com.sellerex.titan.TitanWebView;

/**
 * Runnable that runs a script in the web view.
 */
public final class LoadJavascriptTask implements Runnable {
    private final TitanWebView webView;
    private final String script;

    public LoadJavascriptTask(TitanWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        // The script runs in the current page, and its return value is not delivered back.
        webView.webView.loadUrl("javascript:" + script);
    }
}
