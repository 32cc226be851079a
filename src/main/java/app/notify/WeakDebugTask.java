/*
 * Notifies the debug listener held by the owner's weak reference, and does nothing once that
 * reference has been cleared.
 */
package app.notify;

public final class WeakDebugTask implements Runnable {
    public final SupportNotifier owner;

    public WeakDebugTask(SupportNotifier owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DebugListener listener = this.owner.listener.get();
        if (listener != null) {
            listener.onDebugUpdate();
        }
    }
}
