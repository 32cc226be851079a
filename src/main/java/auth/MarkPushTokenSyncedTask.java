/*
 * Records in the session that the push token has been synced, by setting "push_token_synced" to
 * true when run.
 */
package auth;

public final class MarkPushTokenSyncedTask implements Runnable {
    public final WebchatComponents components;

    public MarkPushTokenSyncedTask(WebchatComponents components) {
        this.components = components;
    }

    public final void run() {
        this.components.session.setValue(Boolean.TRUE, "push_token_synced");
    }
}
