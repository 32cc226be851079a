// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

import com.google.android.gms.internal.drive.zzh;

public class zzr {
    public final zzh payload;

    public zzr(zzh payload) {
        this.payload = payload;
    }
}
