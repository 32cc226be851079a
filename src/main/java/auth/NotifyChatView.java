/*
 * Asks the weakly held WebView host to reload when run, and does nothing if the host has been
 * collected.
 */
package auth;

public final class NotifyChatView implements Runnable {
    public final WebchatComponents components;

    public NotifyChatView(WebchatComponents components) {
        this.components = components;
    }

    public final void run() {
        WebViewHost host = this.components.fragment.get();
        if (host != null) {
            host.reload();
        }
    }
}
