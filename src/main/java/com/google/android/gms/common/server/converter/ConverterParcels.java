package com.google.android.gms.common.server.converter;

import java.util.ArrayList;

/**
 * Gives the project's parcel creators (app.parcel2) the package-private constructors of this
 * package's parcelables, which the library's own creators call.
 */
public final class ConverterParcels {
    private ConverterParcels() {
    }

    public static StringToIntConverter newStringToIntConverter(int versionCode, ArrayList<zac> entries) {
        return new StringToIntConverter(versionCode, entries);
    }

    public static zaa newZaa(int versionCode, StringToIntConverter converter) {
        return new zaa(versionCode, converter);
    }

    public static zac newZac(int versionCode, String key, int value) {
        return new zac(versionCode, key, value);
    }
}
