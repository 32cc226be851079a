package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zaad;
import com.google.android.gms.common.internal.zaaf;

/**
 * Gives the project's parcel creators (app.parcel2) the package-private constructors of this
 * package's parcelables, which the library's own creators call.
 */
public final class SignInParcels {
    private SignInParcels() {
    }

    public static zai newZai(int versionCode, zaad request) {
        return new zai(versionCode, request);
    }

    public static zak newZak(int versionCode, ConnectionResult connectionResult, zaaf response) {
        return new zak(versionCode, connectionResult, response);
    }
}
