/*
 * Result that builds a PlayerStatsEntity from row 0 when the holder has rows, then closes the
 * holder in a finally block even if the build fails.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.games.stats.zza;

public final class PlayerStatsResult extends BaseResult {
    public PlayerStatsResult(DataHolder dataHolder) {
        super(dataHolder);
        try {
            if (dataHolder.getCount() > 0) {
                new PlayerStatsEntity(new zza(dataHolder, 0));
            }
        } finally {
            dataHolder.close();
        }
    }
}
