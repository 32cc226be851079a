// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Holds none of the library's fields: the project's parcel creators only pass it through. */
public final class zzar extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzar> CREATOR = new Parcelable.Creator<zzar>() {
        @Override
        public zzar createFromParcel(Parcel parcel) {
            // The fields are not kept: reading moves past the whole object.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new zzar();
        }

        @Override
        public zzar[] newArray(int size) {
            return new zzar[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
