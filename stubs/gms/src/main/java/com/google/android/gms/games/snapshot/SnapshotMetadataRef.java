// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/** A row of snapshot metadata in a DataHolder. */
public final class SnapshotMetadataRef extends DataBufferRef {
    public SnapshotMetadataRef(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }
}
