// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

import com.google.android.gms.internal.drive.zzh;
import java.util.List;

public class zzv {
    public final List<zzh> entries;

    public zzv(List<zzh> entries) {
        this.entries = entries;
    }
}
