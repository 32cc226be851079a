// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.internal;

import android.os.Bundle;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.video.VideoCapabilities;

/** Callback base: every callback does nothing unless a subclass overrides it. */
public class zza {
    public void s(DataHolder dataHolder) {
    }

    public void l0(int statusCode, String message) {
    }

    public void O(DataHolder dataHolder) {
    }

    public void i0(int statusCode, Bundle bundle) {
    }

    public void f(int statusCode, Bundle bundle) {
    }

    public void zzb(DataHolder dataHolder) {
    }

    public void D0(DataHolder dataHolder) {
    }

    public void e1(DataHolder dataHolder) {
    }

    public void L(DataHolder dataHolder) {
    }

    public void V(int statusCode, String message) {
    }

    public void f0(DataHolder dataHolder) {
    }

    public void q(int statusCode, VideoCapabilities videoCapabilities) {
    }
}
