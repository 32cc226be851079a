// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.internal;

import android.os.Bundle;
import android.os.IBinder;

public class zzbq {
    public final IBinder windowToken;
    public final Bundle bundle;

    public zzbq(IBinder windowToken, Bundle bundle) {
        this.windowToken = windowToken;
        this.bundle = bundle;
    }
}
