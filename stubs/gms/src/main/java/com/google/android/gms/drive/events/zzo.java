// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

import com.google.android.gms.common.data.DataHolder;

public class zzo {
    public final DataHolder dataHolder;
    public final boolean isStatusChanged;
    public final int syncStatus;

    public zzo(DataHolder dataHolder, boolean isStatusChanged, int syncStatus) {
        this.dataHolder = dataHolder;
        this.isStatusChanged = isStatusChanged;
        this.syncStatus = syncStatus;
    }
}
