/*
 * Calls signIn on the client with the interactive flag when run, so the sign-in can be posted to
 * another thread.
 */
package app.bridge;

import com.sellerex.titan.GoogleServiceClient;

/**
 * Runnable for signIn.
 */
public final class SignInTask implements Runnable {
    private final GoogleServiceClient client;
    private final boolean interactive;

    public SignInTask(GoogleServiceClient client, boolean interactive) {
        this.client = client;
        this.interactive = interactive;
    }

    @Override
    public final void run() {
        client.signIn(interactive);
    }
}
