package app.bridge;

import java.util.HashMap;

import core.SdkState;
import supportsdk.LoginRequest;

/**
 * Puts the user credentials into a map and submits a login request.
 */
public final class LoginHelpshiftTask implements Runnable {
    private final String userName;
    private final String userId;
    private final String userEmail;
    private final String authToken;

    public LoginHelpshiftTask(String userName, String userId, String userEmail, String authToken) {
        this.userName = userName;
        this.userId = userId;
        this.userEmail = userEmail;
        this.authToken = authToken;
    }

    @Override
    public final void run() {
        try {
            // Null values are stored as given, since HashMap accepts them.
            HashMap user = new HashMap();
            user.put("userName", this.userName);
            user.put("userId", this.userId);
            user.put("userEmail", this.userEmail);
            user.put("userAuthToken", this.authToken);
            // When the SDK is not ready the login is dropped without notice, and any exception is
            // swallowed.
            if (SdkState.isReady()) {
                // Only the keys are logged so that the token and e-mail stay out of the log.
                androidx.activity.i_2.a("Helpshift", "Logging in the user: " + user.keySet(), null);
                SdkState y = SdkState.instance;
                y.worker.submit(new LoginRequest(y, user));
            }
        } catch (Exception ignored) {
        }

    }
}
