/*
 * Runs a task on the Android main thread: synchronously when already called from it, otherwise by
 * posting it to a Handler on the main Looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements TaskExecutor {
    @Override
    public final void submit(Runnable task) {
        Runnable runnable = task;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
