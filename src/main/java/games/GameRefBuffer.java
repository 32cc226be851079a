/*
 * Exposes rows of a DataHolder as GameRef objects: each get call builds a new GameRef from the
 * shared mDataHolder and the requested row position.
 */
package games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameRef;

public final class GameRefBuffer extends com.google.android.gms.common.data.AbstractDataBuffer {
    public GameRefBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int position) {
        return new GameRef(mDataHolder, position);
    }
}
