/*
 * Holds one TitanWebView and reloads the web view inside it each time the task is run.
 */
package friends;

import com.sellerex.titan.TitanWebView;

/**
 * Reloads the web view's current page.
 */
public final class ReloadAction implements Runnable {
    private final TitanWebView webView;
    private final int kind;

    public ReloadAction(TitanWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Reload is called on the webView field of the stored TitanWebView.
        webView.webView.reload();
    }
}
