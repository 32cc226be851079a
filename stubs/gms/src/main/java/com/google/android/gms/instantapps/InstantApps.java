// Stand-in for the Instant Apps library, which is not served: only the members the program calls.
package com.google.android.gms.instantapps;

import android.content.Context;

/**
 * Entry point of the instant-apps API.
 */
public final class InstantApps {
    private InstantApps() {
    }

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }
}
