/*
 * Turns an integer code delivered to l0 into a Boolean task outcome: code 0 resolves false, code
 * 3003 resolves true, and any other code goes to ErrorHandler.failTask.
 */
package game.results;

import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskCallback extends zza {
    public final TaskCompletionSource<Boolean> taskSource;

    public BooleanTaskCallback(TaskCompletionSource<Boolean> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void l0(int i, String str) {
        TaskCompletionSource<Boolean> taskCompletionSource = this.taskSource;
        // The string argument is ignored; for example, i = 3003 passes this check and setResult
        // receives true.
        if (i == 0 || i == 3003) {
            taskCompletionSource.setResult(Boolean.valueOf(i == 3003));
        } else {
            ErrorHandler.failTask(i, taskCompletionSource);
        }
    }
}
