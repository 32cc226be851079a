package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.internal.g_2;

import u3.a_2;

/**
 * Base class for calls. doExecute casts the client to zzaf, and subclasses do their work in zza
 * with that client's context and zzu service.
 */
abstract class zzad<R extends Result> extends d_2 {
   public zzad(q_2 apiClient) {
      super(a_2.a, apiClient);
   }


   @Override
   public void doExecute(b_2 client) throws RemoteException {
      g_2 gmsClient = (zzaf) client;
      zza(gmsClient.getContext(), (zzu) gmsClient.getService());
   }

   public abstract void zza(Context context, zzu service) throws RemoteException;
}
