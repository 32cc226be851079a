/*
 * Result built from two holders: status and release come from the second, while the first is
 * opened as an ItemBuffer, its first item is frozen when present, and the buffer is released
 * before construction ends.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

import items.BufferItem;
import items.FrozenBufferSnapshot;
import items.ItemBuffer;

public final class PairedDataResult extends BaseResult {
    public PairedDataResult(DataHolder itemsHolder, DataHolder dataHolder) {
        super(dataHolder);
        ItemBuffer itemBuffer = new ItemBuffer(itemsHolder);
        try {
            if (itemBuffer.getCount() > 0) {
                FrozenBufferSnapshot frozenBufferSnapshot = (FrozenBufferSnapshot) ((BufferItem) itemBuffer.get(0)).freeze();
            }
        } finally {
            // The finally block releases the item buffer even if get or freeze throws.
            itemBuffer.release();
        }
        new com.google.android.gms.games.leaderboard.LeaderboardScoreBufferHeader(dataHolder.getMetadata());
    }
}
