// Stand-in for the Instant Apps library, which is not served: only the members the program calls.
package com.google.android.gms.instantapps;

import android.content.Context;

/**
 * The instant-app cookie, kept by the platform's package manager.
 */
public final class PackageManagerCompat {
    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public byte[] getInstantAppCookie() {
        return context.getPackageManager().getInstantAppCookie();
    }

    public boolean setInstantAppCookie(byte[] cookie) {
        return context.getPackageManager().setInstantAppCookie(cookie);
    }
}
