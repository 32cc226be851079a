/*
 * The smallest contract for anything that takes a Runnable and runs it, either at once or later.
 */
package executor;

public interface TaskExecutor {
    void submit(Runnable task);
}
