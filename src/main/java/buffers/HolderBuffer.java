/*
 * Exposes each row of a DataHolder as an element: get wraps the position in a new DataBufferRef
 * bound to the holder the superclass stores.
 */
package buffers;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/**
 * The rows of a DataHolder, each read through a DataBufferRef.
 */
public final class HolderBuffer extends AbstractDataBuffer<DataBufferRef> {
    public HolderBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final DataBufferRef get(int position) {
        return new DataBufferRef(mDataHolder, position) {
        };
    }
}
