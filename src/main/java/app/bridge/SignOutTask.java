/*
 * Calls signOut on the client when run, so it can be posted to another thread.
 */
package app.bridge;

import com.sellerex.titan.GoogleServiceClient;

/**
 * Runnable for signOut.
 */
public final class SignOutTask implements Runnable {
    private final GoogleServiceClient client;

    public SignOutTask(GoogleServiceClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.signOut();
    }
}
