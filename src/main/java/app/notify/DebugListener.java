/*
 * Receives a no-argument debug update, dispatched by WeakDebugTask.
 */
package app.notify;

public interface DebugListener {
    void onDebugUpdate();
}
