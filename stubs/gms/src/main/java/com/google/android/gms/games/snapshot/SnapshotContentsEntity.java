// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.PasswordParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.drive.Contents;

/**
 * Unlike the Play Games class, implements no SnapshotContents methods; it only carries Contents
 * for parceling.
 */
public final class SnapshotContentsEntity extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SnapshotContentsEntity> CREATOR = new PasswordParcelCreator(2);

    public final Contents contents;

    public SnapshotContentsEntity(Contents contents) {
        this.contents = contents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, contents, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
