/*
 * Base for Play services API calls that run against a connected client. doExecute casts the client
 * to zzaf and its service to zzu, then passes the client's Context and that service to zza.
 * Subclasses implement zza, which may throw RemoteException.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;

import u3.a_2;

abstract class zzad<R extends Result> extends BaseImplementation.ApiMethodImpl {
   public zzad(GoogleApiClient apiClient) {
      super(a_2.a, apiClient);
   }


   @Override
   public void doExecute(Api.AnyClient client) throws RemoteException {
      BaseGmsClient gmsClient = (zzaf) client;
      zza(gmsClient.getContext(), (zzu) gmsClient.getService());
   }

   public abstract void zza(Context context, zzu service) throws RemoteException;
}
