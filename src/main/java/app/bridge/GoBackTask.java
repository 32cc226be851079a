package app.bridge;

import com.sellerex.titan.TitanWebView;

/**
 * Runnable that navigates the web view back.
 */
public final class GoBackTask implements Runnable {
    private final TitanWebView webView;

    public GoBackTask(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Acts on the inner webView field of the wrapper.
        webView.webView.goBack();
    }
}
