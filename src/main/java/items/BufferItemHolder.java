/*
 * Each instance reads one row of a DataHolder through DataBufferRef, using the holder and row
 * index given to the constructor. Every freeze() call builds a new FrozenBufferItem and reads
 * nothing from the row.
 */
package items;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.Freezable;

/**
 * One row of a DataHolder; freezing it gives a FrozenBufferItem.
 */
public final class BufferItemHolder extends DataBufferRef implements Freezable<FrozenBufferItem> {
    public BufferItemHolder(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }

    @Override
    public final FrozenBufferItem freeze() {
        return new FrozenBufferItem();
    }
}
