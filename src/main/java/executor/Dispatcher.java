/*
 * Holds a worker, a UI and a main-thread executor. submitDirect hands a task to uiExecutor.
 * submitWrapped has uiExecutor pass the task on to the main thread through SubmitRunnable.
 * runAndWait blocks the caller until the task has finished on uiExecutor.
 */
package executor;

import app.support.LifecycleInitTask;

import threading.BackgroundExecutor;

public final class Dispatcher {
    public final Object lock = new Object();
    public final TaskExecutor uiExecutor;
    public final TaskExecutor mainThreadExecutor;
    public final TaskExecutor workerExecutor;

    public Dispatcher(BackgroundExecutor workerExecutor, BackgroundExecutor uiExecutor, MainThreadExecutor mainThreadExecutor) {
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public final void submitWrapped(Runnable task) {
        uiExecutor.submit(new SubmitRunnable(this, task));
    }

    public final void submitDirect(Runnable task) {
        uiExecutor.submit(task);
    }

    /** Submits the task and blocks until it has run. */
    public final void runAndWait(LifecycleInitTask task) {
        SyncRunnable syncRun = new SyncRunnable(task);
        // Holding lock for the whole wait serializes concurrent runAndWait callers, so each waits
        // for its own task in turn.
        synchronized (lock) {
            submitDirect(syncRun);
            syncRun.awaitCompletion();
        }
    }
}
