package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.TaskExecutor;

/**
 * Runs submitted tasks one after another on its own background thread, in submission order.
 */
public final class BackgroundExecutor implements TaskExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void submit(Runnable task) {
        executor.execute(task);
    }
}
