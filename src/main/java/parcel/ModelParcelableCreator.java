package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellerex.id.model.IdSeason;
import com.sellerex.id.model.IdSystem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads an IdSystem (kind 1, the kind IdSystem.CREATOR uses) in the order IdSystem.writeToParcel
 * writes it: name, new flag, the three links, then the season.
 */
public final class ModelParcelableCreator implements Parcelable.Creator<IdSystem> {

    public final int type;

    public ModelParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final IdSystem[] newArray(int size) {
        return new IdSystem[size];
    }

    @Override
    public final IdSystem createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        String name = parcel.readString();
        // The name is required, so a null one fails here rather than in the constructor.
        Intrinsics.checkNotNull(name);
        boolean isNew = parcel.readInt() != 0;
        String appStoreLink = parcel.readString();
        String deepLink = parcel.readString();
        String seasonPassDeepLink = parcel.readString();
        IdSeason season = (IdSeason) parcel.readParcelable(IdSeason.class.getClassLoader());
        return new IdSystem(name, isNew, appStoreLink, deepLink, seasonPassDeepLink, season);
    }
}
