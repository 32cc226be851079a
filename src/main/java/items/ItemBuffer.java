/*
 * AbstractDataBuffer provides the count, iteration and release over the wrapped DataHolder. get()
 * wraps a position in a Row that reads through that holder, and a Row freezes into a
 * FrozenBufferSnapshot.
 */
package items;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/**
 * The rows of a DataHolder as BufferItems.
 */
public final class ItemBuffer extends AbstractDataBuffer<BufferItem> {
    public ItemBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final BufferItem get(int position) {
        // A new Row is made on every call, so two calls for one position give two distinct
        // objects.
        return new Row(mDataHolder, position);
    }

    private static final class Row extends DataBufferRef implements BufferItem {
        Row(DataHolder dataHolder, int dataRow) {
            super(dataHolder, dataRow);
        }

        @Override
        public final BufferItem freeze() {
            return new FrozenBufferSnapshot();
        }
    }
}
