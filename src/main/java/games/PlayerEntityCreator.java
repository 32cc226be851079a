package games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.zza;
import com.google.android.gms.games.zzar;

import safeparcel.ParcelReader;

public final class PlayerEntityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PlayerEntity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcelable.Creator<PlayerEntity> creator = PlayerEntity.CREATOR;
        GamesDowngradeableSafeParcel.getUnparcelClientVersion();
        int ignored = GamesDowngradeableSafeParcel.e;
        GamesDowngradeableSafeParcel.canUnparcelSafely(PlayerEntity.class.getCanonicalName());
        int end = ParcelReader.validateHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        Uri uriField3 = null;
        Uri uriField4 = null;
        long longField5 = 0;
        long longField7 = 0;
        int intField6 = 0;
        String stringField8 = null;
        String stringField9 = null;
        String stringField14 = null;
        MostRecentGameInfoEntity mostRecentGameInfoEntity = null;
        PlayerLevelInfo playerLevelInfo = null;
        boolean hiResBoolean = false;
        boolean hiMunchiesBoolean = false;
        String stringField20 = null;
        String stringField21 = null;
        Uri uriField22 = null;
        String stringField23 = null;
        Uri uriField24 = null;
        String stringField25 = null;
        long longField29 = -1;
        zzar parcelField33 = null;
        zza parcelField35 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
case '\u0001':
	 stringField1 = ParcelReader.readString(header, parcel);
	break;
case '\u0002':
	 stringField2 = ParcelReader.readString(header, parcel);
	break;
case '\u0003':
	 uriField3 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
	break;
case '\u0004':
	 uriField4 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
	break;
case '\u0005':
	 longField5 = ParcelReader.readLong(header, parcel);
	break;
case '\u0006':
	 intField6 = ParcelReader.readInt(header, parcel);
	break;
case '\u0007':
	 longField7 = ParcelReader.readLong(header, parcel);
	break;
case '\b':
	 stringField8 = ParcelReader.readString(header, parcel);
	break;
case '\t':
	 stringField9 = ParcelReader.readString(header, parcel);
	break;
case '\u000e':
	 stringField14 = ParcelReader.readString(header, parcel);
	break;
case '\u000f':
	 mostRecentGameInfoEntity = (MostRecentGameInfoEntity) ParcelReader.readParcelable(parcel, header, MostRecentGameInfoEntity.CREATOR);
	break;
case '\u0010':
	 playerLevelInfo = (PlayerLevelInfo) ParcelReader.readParcelable(parcel, header, PlayerLevelInfo.CREATOR);
	break;
case '\u001d':
	 longField29 = ParcelReader.readLong(header, parcel);
	break;
case '\u0012':
	 hiResBoolean = ParcelReader.readBoolean(header, parcel);
	break;
case '\u0013':
	 hiMunchiesBoolean = ParcelReader.readBoolean(header, parcel);
	break;
case '\u0014':
	 stringField20 = ParcelReader.readString(header, parcel);
	break;
case '\u0015':
	 stringField21 = ParcelReader.readString(header, parcel);
	break;
case '\u0016':
	 uriField22 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
	break;
case '\u0017':
	 stringField23 = ParcelReader.readString(header, parcel);
	break;
case '\u0018':
	 uriField24 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
	break;
case '\u0019':
	 stringField25 = ParcelReader.readString(header, parcel);
	break;
case '!':
	 parcelField33 = (zzar) ParcelReader.readParcelable(parcel, header, zzar.CREATOR);
	break;
case '#':
	 parcelField35 = (zza) ParcelReader.readParcelable(parcel, header, zza.CREATOR);
	break;
default:
	 ParcelReader.skipField(header, parcel);
	break;
}
        }
        ParcelReader.ensureEnd(end, parcel);
        return new PlayerEntity(stringField1, stringField2, uriField3, uriField4, longField5, intField6, longField7, stringField8, stringField9, stringField14,
                mostRecentGameInfoEntity, playerLevelInfo, hiResBoolean, hiMunchiesBoolean, stringField20,
                stringField21, uriField22, stringField23, uriField24, stringField25, longField29, parcelField33, parcelField35);
    }
}
