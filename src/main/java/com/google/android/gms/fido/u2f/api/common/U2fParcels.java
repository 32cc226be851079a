package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;

import java.util.List;

/**
 * Gives the project's parcel creators (app.parcel2) the package-private constructors of this
 * package's parcelables, which the library's own creators call.
 */
public final class U2fParcels {
    private U2fParcels() {
    }

    public static SignRequestParams newSignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId,
            byte[] defaultSignChallenge, List<RegisteredKey> registeredKeys, ChannelIdValue channelIdValue,
            String displayHint) {
        return new SignRequestParams(requestId, timeoutSeconds, appId, defaultSignChallenge, registeredKeys,
                channelIdValue, displayHint);
    }
}
