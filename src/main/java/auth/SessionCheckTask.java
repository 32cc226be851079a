/*
 * Deferred task that has the session notifier check the session, adding no checks of its own.
 */
package auth;

public final class SessionCheckTask implements Runnable {
    public final WebchatComponents components;

    public SessionCheckTask(WebchatComponents components) {
        this.components = components;
    }

    public final void run() {
        this.components.notifier.checkSession();
    }
}
