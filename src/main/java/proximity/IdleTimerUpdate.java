/*
 * Applies an idle flag to the owner's inactivity timer and, while the timer's receiver is
 * registered, restarts the countdown.
 */
package proximity;

import android.os.Handler;

public final class IdleTimerUpdate implements Runnable {
    public final PinAuthenticationApi owner;
    public final boolean enabled;

    public IdleTimerUpdate(PinAuthenticationApi owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public final void run() {
        InactivityTimer timer = this.owner.timer;
        timer.idle = this.enabled;
        // Reschedule the timeout only while the receiver is registered.
        if (timer.registered) {
            Handler handler = timer.handler;
            // Clearing all pending messages first means repeated updates never stack timeouts, and
            // a false flag only cancels the countdown.
            handler.removeCallbacksAndMessages(null);
            if (timer.idle) {
                // 300000 ms is five minutes before the timeout action runs.
                handler.postDelayed(timer.timeoutAction, 300000L);
            }
        }
    }

}
