// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.query;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel2.ResponseParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.drive.query.internal.zzf;
import java.util.List;

/**
 * Has no SortOrder.Builder, unlike the Drive library, where that builder makes instances; here the
 * constructor takes both fields.
 */
public final class SortOrder extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SortOrder> CREATOR = new ResponseParcelCreator(1);

    public final List<zzf> sortingFields;
    public final boolean sortFolderFirst;

    public SortOrder(List<zzf> sortingFields,
            boolean sortFolderFirst) {
        this.sortingFields = sortingFields;
        this.sortFolderFirst = sortFolderFirst;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, sortingFields, false);
        SafeParcelWriter.writeBoolean(parcel, 2, sortFolderFirst);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
