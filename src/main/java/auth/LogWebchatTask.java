/*
 * Deferred task that hands its stored message to the data store's log method with the "webchat"
 * tag.
 */
package auth;

public final class LogWebchatTask implements Runnable {
    public final WebchatComponents components;
    public final String message;

    public LogWebchatTask(WebchatComponents components, String message) {
        this.components = components;
        this.message = message;
    }

    public final void run() {
        this.components.dataStore.log("webchat", this.message);
    }
}
