/*
 * Runnable that reports a finished page URL to the TitanWebView owning the given client through
 * its onPageFinished.
 */
package app.bridge;

import com.sellerex.titan.TitanWebView.TitanWebViewClient;

public final class PageFinishedRunnable implements Runnable {
    public final TitanWebViewClient client;
    public final String url;

    public PageFinishedRunnable(TitanWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.url;
        this.client.owner.onPageFinished(str);
    }
}
