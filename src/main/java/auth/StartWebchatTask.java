/*
 * Shows progress on the weakly held WebView host when run, and does nothing if the host has been
 * collected.
 */
package auth;

public final class StartWebchatTask implements Runnable {
    public final WebchatComponents components;

    public StartWebchatTask(WebchatComponents components) {
        this.components = components;
    }

    public final void run() {
        WebViewHost host = this.components.fragment.get();
        if (host != null) {
            host.showProgress();
        }
    }
}
