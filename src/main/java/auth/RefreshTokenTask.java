/*
 * Deferred task that asks the session callback object to refresh its token, adding no checks of
 * its own.
 */
package auth;

public final class RefreshTokenTask implements Runnable {
    public final WebchatComponents components;

    public RefreshTokenTask(WebchatComponents components) {
        this.components = components;
    }

    public final void run() {
        this.components.session.refreshToken();
    }
}
