// Stand-in for the Instant Apps library, which is not served.
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The instant apps client. */
abstract class zzaf extends GmsClient<zzu> {
    zzaf(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectedListener,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, clientSettings, connectedListener, connectionFailedListener);
    }
}
