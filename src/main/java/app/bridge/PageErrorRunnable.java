/*
 * Runnable that delivers a page error text to the TitanWebView owning the given client by calling
 * its onReceivedError.
 */
package app.bridge;

import com.sellerex.titan.TitanWebView.TitanWebViewClient;

public final class PageErrorRunnable implements Runnable {
    public final TitanWebViewClient client;
    public final String error;

    public PageErrorRunnable(TitanWebViewClient titanWebViewClient, String str) {
        this.client = titanWebViewClient;
        this.error = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.error;
        this.client.owner.onReceivedError(str);
    }
}
