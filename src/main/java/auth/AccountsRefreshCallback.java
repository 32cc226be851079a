package auth;

/**
 * Receives user authentication failures ("missing user auth token", "invalid user auth token")
 * and reports them to the app's support events listener through AuthErrorTask.
 */
public final class AccountsRefreshCallback {
    /**
     * The app's support events listener; null until the app sets one, and then failures are not
     * reported.
     */
    public Object listener;

    public final void onAuthFailure(String errString) {
        new AuthErrorTask(this, errString).run();
    }
}
