/*
 * Declares an abstract client on zzaf for loading player statistics. The constructors forward a
 * Context or Activity and the GamesOptions to the superclass. loadPlayerStats returns a Task of a
 * ResultHolder wrapping PlayerStats, with forceReload passed to the subclass.
 */
package games;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.internal.games.zzaf;
import com.google.android.gms.tasks.Task;

public abstract class StatsClient extends zzaf {

    public StatsClient(Context context, GamesOptions options) {
        super(context, options);
    }


    public StatsClient(Activity activity, GamesOptions options) {
        super(activity, options);
    }


    public abstract Task<ResultHolder<PlayerStats>> loadPlayerStats(boolean forceReload);
}
