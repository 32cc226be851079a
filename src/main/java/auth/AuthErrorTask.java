/*
 * Maps an auth error string to a numeric reason code and passes it to
 * AuthErrorReason.describeReason. It does nothing when the session callback has no listener.
 */
package auth;

import app.support.AuthErrorReason;

public final class AuthErrorTask implements Runnable {
    public final AccountsRefreshCallback session;
    public final String errString;

    public AuthErrorTask(AccountsRefreshCallback session, String errString) {
        this.session = session;
        this.errString = errString;
    }

    @Override
    public final void run() {
        if (this.session.listener == null) {
            return;
        }
        // 1: missing token, 2: invalid token, 3: any other error
        int reason = 1;
        // Only exact, case-sensitive matches count. A null or unrecognised errString falls through
        // to 3.
        if (!"missing user auth token".equals(this.errString)) {
            reason = "invalid user auth token".equals(this.errString) ? 2 : 3;
        }

        AuthErrorReason.describeReason(reason);
    }
}
