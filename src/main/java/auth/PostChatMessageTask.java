/*
 * Shows the stored message through the weakly held WebView host's showError, and does nothing if
 * the host has been collected.
 */
package auth;

public final class PostChatMessageTask implements Runnable {
    public final WebchatComponents components;
    public final String message;

    public PostChatMessageTask(WebchatComponents components, String message) {
        this.components = components;
        this.message = message;
    }

    public final void run() {
        WebViewHost host = this.components.fragment.get();
        if (host != null) {
            host.showError(this.message);
        }
    }
}
