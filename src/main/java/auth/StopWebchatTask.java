/*
 * Tells the weakly held WebView host to finish its flow when run, and does nothing if the host has
 * been collected.
 */
package auth;

public final class StopWebchatTask implements Runnable {
    public final WebchatComponents components;

    public StopWebchatTask(WebchatComponents components) {
        this.components = components;
    }

    public final void run() {
        WebViewHost host = this.components.fragment.get();
        if (host != null) {
            host.finishFlow();
        }
    }
}
