package app.notify;

import auth.AccountsRefreshCallback;

/**
 * Owner of the push token sync requests; authFailureListener hears when the backend refuses the
 * user's authentication.
 */
public final class PushTokenSyncer {
    public final AccountsRefreshCallback authFailureListener;

    public PushTokenSyncer(AccountsRefreshCallback authFailureListener) {
        this.authFailureListener = authFailureListener;
    }
}
