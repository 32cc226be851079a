/*
 * Holds a Status and a LaunchData, both fixed at construction. getStatus and zzb return them
 * unchanged, and together they are this class's e_2 implementation.
 */
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.LaunchData;

import u3.e_2;

final class zzag implements e_2 {


    private final Status zzbi;
    private final LaunchData zzbj;

    public zzag(Status status, LaunchData launchData) {
        this.zzbi = status;
        this.zzbj = launchData;
    }

    @Override
    public final Status getStatus() {
        return this.zzbi;
    }

    @Override
    public final LaunchData zzb() {
        return this.zzbj;
    }
}
