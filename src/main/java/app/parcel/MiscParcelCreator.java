/*
 * Rebuilds one of four types from a Parcel, chosen by kind. The types are a header-tagged record
 * holding a PendingIntent, a bare string parsed by UserVerificationRequirements.fromString, a
 * RealTimeMessage that reads itself, and a sparse int map stored as a count and two int arrays.
 * newArray uses the same kind mapping.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.fido.fido2.api.common.zzbd;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.material.internal.ParcelableSparseIntArray;

import app.parcel.reader.ParcelReader;

public final class MiscParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MiscParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                int end =
                        ParcelReader.readObjectEnd(parcel);
                // Stays null if the record has no field 1; a repeated field 1 keeps the last one
                // read.
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)
                            header
                            != 1) {
                        ParcelReader.skipField(
                                header, parcel);
                        continue;
                    }
                    pendingIntent =
                            (PendingIntent)
                                    ParcelReader.readParcelable(
                                            parcel,
                                            header,
                                            PendingIntent.CREATOR);
                }
                ParcelReader.ensureAtEnd(
                        end, parcel);
                return new BeginSignInResult(
                        pendingIntent);
            case 1:
                String readString = parcel.readString();
                // A string the parser rejects with zzbd is rethrown unchecked, so the whole
                // unparcel fails instead of yielding a value.
                try {
                    return UserVerificationRequirements.fromString(readString);
                } catch (zzbd e) {
                    throw new RuntimeException(e);
                }
            case 2:
                // The constructor consumes its own data from the parcel, so nothing is read here.
                return new RealTimeMessage(parcel);
            default:
                // Layout is count, then all keys, then all values. For example, count 2, keys [5,
                // 9] and values [1, 3] map 5 to 1 and 9 to 3.
                int readInt = parcel.readInt();
                ParcelableSparseIntArray sparseArray =
                        new ParcelableSparseIntArray(readInt);
                int[] keys = new int[readInt];
                int[] values = new int[readInt];
                // Parcel.readIntArray throws when the stored array length differs from the array
                // passed in, so each stored array must hold exactly readInt entries.
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                // A count of 0 skips the loop and returns an empty map; a repeated key keeps the
                // value put last.
                for (int i2 = 0; i2 < readInt; i2++) {
                    sparseArray.put(keys[i2], values[i2]);
                }
                return sparseArray;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new BeginSignInResult[i];
            case 1:
                return UserVerificationRequirements.newArray(i);
            case 2:
                return new RealTimeMessage[i];
            default:
                return new ParcelableSparseIntArray[i];
        }
    }
}
