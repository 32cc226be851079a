/*
 * Result pairing a Status with a ContentsHolder built from a Bundle; release walks that holder's
 * four Releasable slots in order and releases each one that is set.
 */
package game.results;

import android.os.Bundle;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import multiplayer.ContentsHolder;

public final class BundleStatusResult implements Releasable, Result {
    public final Status status;
    /**
     * Built in the constructor from the bundle, so the bundle itself is not stored in a field.
     */
    public final ContentsHolder bundleRefs;

    public BundleStatusResult(Status status, Bundle bundle) {
        this.status = status;
        this.bundleRefs = new ContentsHolder(bundle);
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        ContentsHolder contentsHolder = this.bundleRefs;
        Releasable releasableRef = contentsHolder.first;
        // Each slot is checked for null on its own, so a holder with only some slots filled still
        // has the others released.
        if (releasableRef != null) {
            releasableRef.release();
        }
        Releasable releasableRef2 = contentsHolder.second;
        if (releasableRef2 != null) {
            releasableRef2.release();
        }
        Releasable releasableRef3 = contentsHolder.third;
        if (releasableRef3 != null) {
            releasableRef3.release();
        }
        Releasable releasableRef4 = contentsHolder.fourth;
        if (releasableRef4 != null) {
            releasableRef4.release();
        }
    }
}
