// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.internal.games;

public final class zzfq {
    private zzfq() {
    }

    /** Records the second failure on the first, as Throwable.addSuppressed does. */
    public static void zza(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
