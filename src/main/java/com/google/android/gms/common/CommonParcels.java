/*
 * Public factories that pass their arguments unchanged to package-private constructors of three
 * parcelables of this package, zzp, zzr and zzt. The class holds no state and has to live in this
 * package to make these calls.
 */
package com.google.android.gms.common;

import android.os.IBinder;

/**
 * Gives the project's parcel creators (app.util) the package-private constructors of this
 * package's parcelables, which the library's own creators call.
 */
public final class CommonParcels {
    private CommonParcels() {
    }

    /**
     * The six booleans after callingPackage are positional, so they must keep the constructor's
     * order; swapping two of them still compiles.
     */
    public static zzp newZzp(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride,
            IBinder callingContext, boolean isChimeraPackage, boolean includeHashesInErrorMessage,
            boolean isGooglePlayServicesPackage) {
        return new zzp(callingPackage, allowTestKeys, ignoreTestKeysOverride, callingContext, isChimeraPackage,
                includeHashesInErrorMessage, isGooglePlayServicesPackage);
    }

    /**
     * The timestamp is a long passed on untouched.
     */
    public static zzr newZzr(boolean result, String errorMessage, int statusValue, int firstPartyStatusValue,
            long timestamp) {
        return new zzr(result, errorMessage, statusValue, firstPartyStatusValue, timestamp);
    }

    public static zzt newZzt(String callingPackage, IBinder callingCertificateBinder, boolean allowTestKeys,
            boolean ignoreTestKeysOverride) {
        return new zzt(callingPackage, callingCertificateBinder, allowTestKeys, ignoreTestKeysOverride);
    }
}
