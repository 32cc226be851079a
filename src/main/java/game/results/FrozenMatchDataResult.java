/*
 * Match result that keeps all the behavior of TurnBasedMatchResult, including its frozen first
 * match.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class FrozenMatchDataResult extends TurnBasedMatchResult {
    public FrozenMatchDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
