// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerRef extends DataBufferRef {
    public PlayerRef(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }
}
