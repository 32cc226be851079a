package proximity;

import android.content.Context;
import android.os.Handler;

/**
 * Runs an action after a period of inactivity.
 */
public final class InactivityTimer {
    // Runs the action on timeout.
    public final Runnable timeoutAction;

    // Whether the timeout should be scheduled.
    public boolean idle;

    // Whether the receiver is registered.
    public boolean registered = false;

    public final Context context;

    // Used to schedule the timeout action.
    public final Handler handler;

    // Receiver that updates the idle state.
    public final PinAuthenticationApi receiver;

    /**
     * The handler binds to the constructing thread's looper, and timeoutAction runs there.
     */
    public InactivityTimer(Context context, Runnable timeoutAction) {
        this.context = context;
        this.timeoutAction = timeoutAction;
        this.receiver = new PinAuthenticationApi(this);
        this.handler = new Handler();
    }

    /**
     * Stops the inactivity timer.
     */
    public final void stop() {
        // Removes every pending callback and message on this handler, not only the timeout.
        handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws IllegalArgumentException for an unregistered receiver. The
        // flag also makes repeated stop calls harmless.
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
