/*
 * Result that reads the holder's metadata into a score buffer header, freezes the item at row 0
 * when rows exist, and closes the holder in a finally block.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

import items.BufferItemHolder;
import items.FrozenBufferItem;

public final class ProfileBufferResult extends BaseResult {
    public ProfileBufferResult(DataHolder dataHolder) {
        super(dataHolder);
        new com.google.android.gms.games.leaderboard.LeaderboardScoreBufferHeader(dataHolder.getMetadata());
        try {
            if (dataHolder.getCount() > 0) {
                FrozenBufferItem frozenBufferItem = (FrozenBufferItem) new BufferItemHolder(dataHolder, 0).freeze();
            }
        } finally {
            dataHolder.close();
        }
    }
}
