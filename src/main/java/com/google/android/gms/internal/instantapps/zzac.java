/*
 * A Result that carries only a Status. zzc always returns null, so no file descriptor comes with
 * this result, whatever the status says.
 */
package com.google.android.gms.internal.instantapps;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzac implements Result {

   private final Status zzbg;

   public zzac(zzz outer, Status status) {
      this.zzbg = status;
   }

   @Override
   public final Status getStatus() {
      return zzbg;
   }

   public final ParcelFileDescriptor zzc() {
      return null;
   }
}
