// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.stats;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/** A row of player stats in a DataHolder. */
public final class zza extends DataBufferRef implements PlayerStats {
    public zza(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }
}
