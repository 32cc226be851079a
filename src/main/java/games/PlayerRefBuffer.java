/*
 * Exposes rows of a DataHolder as PlayerRef objects: each get call builds a new PlayerRef from the
 * shared mDataHolder and the requested row position.
 */
package games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerRef;

public final class PlayerRefBuffer extends com.google.android.gms.common.data.AbstractDataBuffer {
    public PlayerRefBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int position) {
        return new PlayerRef(mDataHolder, position);
    }
}
