/*
 * Lets one thread block until another has run a task. run executes the task while holding lock,
 * then sets done and wakes every waiter. awaitCompletion waits on the same lock until done is
 * true.
 */
package executor;

import androidx.activity.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.support.LifecycleInitTask;

public final class SyncRunnable implements Runnable {
    public final AtomicBoolean done = new AtomicBoolean(false);
    public final Object lock = new Object();
    public final Runnable task;

    public SyncRunnable(LifecycleInitTask task) {
        this.task = task;
    }

    public final void awaitCompletion() {
        synchronized (this.lock) {
            try {
                // Looping on done guards against spurious wakeups, and it returns at once if run
                // already finished before the wait began.
                while (!this.done.get()) {
                    this.lock.wait();
                }
            } catch (InterruptedException e) {
                i_2.a("NotifyingRunnable", "Exception in NotifyingRunnable", e);
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        synchronized (this.lock) {
            try {
                this.task.run();
            } finally {
                this.done.set(true);
                this.lock.notifyAll();
            }
        }
    }
}
