/*
 * A Result that pairs a ParcelFileDescriptor with a Status. Both are fixed at construction and
 * returned unchanged by zzc and getStatus. The outer zzab argument is not stored.
 */
package com.google.android.gms.internal.instantapps;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzae implements Result {

   private final ParcelFileDescriptor zzbh;
   private final Status zzbg;

   public zzae(zzab outer, ParcelFileDescriptor parcelFileDescriptor, Status status) {
      this.zzbh = parcelFileDescriptor;
      this.zzbg = status;
   }

   @Override
   public final Status getStatus() {
      return this.zzbg;
   }

   public final ParcelFileDescriptor zzc() {
      return this.zzbh;
   }
}
