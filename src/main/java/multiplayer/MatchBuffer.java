package multiplayer;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * The rows of a DataHolder as turn-based matches.
 */
public final class MatchBuffer extends AbstractDataBuffer<TurnBasedMatch> {
    public MatchBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final TurnBasedMatch get(int position) {
        return new Row(mDataHolder, position);
    }

    private static final class Row extends DataBufferRef implements TurnBasedMatch {
        Row(DataHolder dataHolder, int dataRow) {
            super(dataHolder, dataRow);
        }

        /** No frozen match type is available, so the row itself is returned. */
        @Override
        public final TurnBasedMatch freeze() {
            return this;
        }
    }
}
