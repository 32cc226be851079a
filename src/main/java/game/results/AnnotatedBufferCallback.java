/*
 * Completes a task with a HolderBuffer wrapped in a ResultHolder when a DataHolder arrives through
 * the s override; other status codes are passed to ErrorHandler.failTask.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

import buffers.HolderBuffer;
import games.ResultHolder;

public final class AnnotatedBufferCallback extends zza {
    public final TaskCompletionSource<ResultHolder<HolderBuffer>> taskSource;

    public AnnotatedBufferCallback(TaskCompletionSource<ResultHolder<HolderBuffer>> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void s(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        TaskCompletionSource<ResultHolder<HolderBuffer>> taskCompletionSource = this.taskSource;
        // Codes 0 and 3 both count as success, so a holder with status 3 still yields a buffer,
        // while a code such as 7 goes to failTask.
        if (statusCode == 0 || statusCode == 3) {
            taskCompletionSource.setResult(new ResultHolder<>(new HolderBuffer(dataHolder)));
        } else {
            ErrorHandler.failTask(statusCode, taskCompletionSource);
        }
    }
}
