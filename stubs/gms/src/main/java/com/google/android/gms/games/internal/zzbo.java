// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The games service, as far as the project calls it. */
public interface zzbo extends IInterface {
    void Q0(IBinder windowToken, Bundle popupLocation) throws RemoteException;

    void C0() throws RemoteException;
}
