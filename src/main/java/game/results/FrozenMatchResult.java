/*
 * TurnBasedMatchResult subclass with no extra state; TurnBasedMatchCallback delivers instances of
 * it.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class FrozenMatchResult extends TurnBasedMatchResult {
    public FrozenMatchResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
