// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.internal;

import com.google.android.gms.common.internal.DowngradeableSafeParcel;

public abstract class GamesDowngradeableSafeParcel extends DowngradeableSafeParcel {
    public static int e;

    public static Integer getUnparcelClientVersion() {
        return DowngradeableSafeParcel.getUnparcelClientVersion();
    }

    public static boolean canUnparcelSafely(String className) {
        return DowngradeableSafeParcel.canUnparcelSafely(className);
    }
}
