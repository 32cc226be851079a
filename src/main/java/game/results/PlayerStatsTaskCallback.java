/*
 * Completes a task with player stats read from a DataHolder: success codes 0 and 3 yield a
 * ResultHolder around an entity built from row 0, or around null when the holder is empty, and any
 * other code goes to ErrorHandler.failTask.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.internal.games.zzfq;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.ResultHolder;

public final class PlayerStatsTaskCallback extends zza {
    public final TaskCompletionSource<ResultHolder<PlayerStats>> taskSource;

    public PlayerStatsTaskCallback(TaskCompletionSource<ResultHolder<PlayerStats>> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void O(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        TaskCompletionSource<ResultHolder<PlayerStats>> taskCompletionSource = this.taskSource;
        if (statusCode == 0 || statusCode == 3) {
            PlayerStatsEntity playerStatsEntity;
            try {
                // An empty holder is not an error; the task still succeeds, carrying null.
                if (dataHolder.getCount() > 0) {
                    com.google.android.gms.games.stats.zza statsRef = new com.google.android.gms.games.stats.zza(dataHolder, 0);
                    playerStatsEntity = new PlayerStatsEntity(statsRef);
                } else {
                    playerStatsEntity = null;
                }
            } catch (Throwable e) {
                try {
                    dataHolder.close();
                } catch (Throwable closeError) {
                    zzfq.zza(e, closeError);
                }
                throw e;
            }
            // The holder is closed before setResult, so no holder stays open once the task
            // completes.
            dataHolder.close();
            taskCompletionSource.setResult(new ResultHolder<>(playerStatsEntity));
        } else {
            ErrorHandler.failTask(statusCode, taskCompletionSource);
        }
    }
}
