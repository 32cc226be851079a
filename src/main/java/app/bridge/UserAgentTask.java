package app.bridge;

import android.webkit.WebSettings;

import com.sellerex.titan.GameApp;

/**
 * Runnable that stores the default user agent in the given array and notifies waiters.
 */
public final class UserAgentTask implements Runnable {
    private final String[] result;

    public UserAgentTask(String[] result) {
        this.result = result;
    }

    @Override
    public final void run() {
        // Any failure stores a fixed placeholder, so result[0] is always set once run ends.
        try {
            this.result[0] = WebSettings.getDefaultUserAgent(GameApp.getInstance());
        } catch (Exception e) {
            this.result[0] = "User agent not available";
        }

        // Only a thread waiting on this task instance is woken. A waiter should check result[0]
        // first, since a notify sent before it waits is lost.
        synchronized(this) {
            this.notify();
        }
    }
}
