/*
 * Runnable that reports a started page URL to the TitanWebView owning the given client through its
 * onPageStarted.
 */
package app.bridge;

import com.sellerex.titan.TitanWebView.TitanWebViewClient;

public final class PageStartedRunnable implements Runnable {
    public final TitanWebViewClient client;
    public final String url;

    public PageStartedRunnable(TitanWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.url;
        this.client.owner.onPageStarted(str);
    }
}
