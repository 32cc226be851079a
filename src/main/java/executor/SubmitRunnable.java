/*
 * Runs as a task on the dispatcher's UI executor and, when run, hands the wrapped task on, so the
 * task moves from that executor to the main thread.
 */
package executor;

/** Forwards the task to the dispatcher's main-thread executor. */
public final class SubmitRunnable implements Runnable {
    public final Dispatcher executors;
    public final Runnable task;

    public SubmitRunnable(Dispatcher executors, Runnable task) {
        this.executors = executors;
        this.task = task;
    }

    @Override
    public final void run() {
        this.executors.mainThreadExecutor.submit(task);
    }
}
