// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.internal;

public abstract class zzc {
    public abstract zzbq m();
}
