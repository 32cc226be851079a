/*
 * Result that reads the holder as a MatchBuffer and keeps a frozen copy of its first match, or
 * null when the buffer is empty.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import multiplayer.MatchBuffer;

public class TurnBasedMatchResult extends BaseResult {
    /**
     * Frozen before the buffer is released, so the match stays readable after release.
     */
    public final TurnBasedMatch match;

    public TurnBasedMatchResult(DataHolder dataHolder) {
        super(dataHolder);
        MatchBuffer matchBuffer = new MatchBuffer(dataHolder);
        try {
            if (matchBuffer.getCount() > 0) {
                this.match = ((TurnBasedMatch) matchBuffer.get(0)).freeze();
            } else {
                this.match = null;
            }
        } finally {
            // Runs even if get or freeze throws, so the buffer is always released.
            matchBuffer.release();
        }
    }
}
