/*
 * Rebuilds one of three types from a Parcel, chosen by kind, and each branch reads a header-tagged
 * record. The loop runs until the end position, dispatches on the low 16 bits of each header,
 * stores known fields in locals and skips the rest. ensureAtEnd is then called with that end and
 * the result is built from the locals. Fields can come in any order, absent ones leave null or
 * false, and newArray matches the kind mapping.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;

import app.parcel.reader.ParcelReader;

/**
 * Kind 0 builds PasswordRequestOptions, 1 builds zzf from two byte arrays, and every other value
 * builds SnapshotContentsEntity.
 */
public final class PasswordParcelCreator implements Parcelable.Creator {
    /**
     * 0 and 1 select their own branches; any other value, negatives included, takes the default in
     * both methods.
     */
    public final int kind;

    public PasswordParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Declared before the switch: bArr is used only by kind 1 for field 1, and contents only
        // by the default branch for field 1. Each stays null when its field is absent.
        byte[] bArr = null;
        Contents contents = null;
        switch (kind) {
            case 0:
                int end =
                        ParcelReader.readObjectEnd(
                                parcel);
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1, a boolean, is kept; z stays false when it is missing, and a
                    // repeated field keeps its last value.
                    if ((char)
                            header
                            != 1) {
                        ParcelReader.skipField(
                                header, parcel);
                        continue;
                    }
                    z =
                            ParcelReader
                                    .readBoolean(
                                            header,
                                            parcel);
                }
                // Called with the same end that bounded the loop, once every field has been read.
                ParcelReader.ensureAtEnd(
                        end, parcel);
                return IdentityParcels.newPasswordRequestOptions(z);
            case 1:
                int end2 =
                        ParcelReader.readObjectEnd(
                                parcel);
                byte[] bArr2 = null;
                while (parcel.dataPosition()
                        < end2) {
                    int header2 = parcel.readInt();
                    // Field 1 fills bArr and field 2 fills bArr2; any other number is skipped.
                    char c3 = (char) header2;
                    if (c3
                            != 1) {
                        if (c3
                                != 2) {
                            ParcelReader.skipField(
                                    header2, parcel);
                            continue;
                        } else {
                            bArr2 =
                                    ParcelReader
                                            .readByteArray(
                                                    header2,
                                                    parcel);
                            continue;
                        }
                    } else {
                        bArr =
                                ParcelReader
                                        .readByteArray(
                                                header2,
                                                parcel);
                        continue;
                    }
                }
                ParcelReader.ensureAtEnd(
                        end2, parcel);
                // Passed as (field 1, field 2); for a record with only field 2, the call gets
                // (null, bytes).
                return Fido2Parcels.newZzf(bArr,
                        bArr2);
            default:
                int end3 =
                        ParcelReader.readObjectEnd(
                                parcel);
                while (parcel.dataPosition()
                        < end3) {
                    int header3 = parcel.readInt();
                    // Only field 1 is read, as a Contents with its CREATOR, so a record without it
                    // yields a SnapshotContentsEntity built from null.
                    if ((char)
                            header3
                            != 1) {
                        ParcelReader.skipField(
                                header3, parcel);
                        continue;
                    }
                    contents =
                            (Contents)
                                    ParcelReader
                                            .readParcelable(
                                                    parcel,
                                                    header3,
                                                    Contents
                                                            .CREATOR);
                }
                ParcelReader.ensureAtEnd(
                        end3, parcel);
                return new SnapshotContentsEntity(
                        contents);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Kinds 0 and 1 return their own array types and any other value returns
        // SnapshotContentsEntity arrays, matching createFromParcel.
        switch (kind) {
            case 0:
                return new BeginSignInRequest.PasswordRequestOptions[i];
            case 1:
                return new zzf[i];
            default:
                return new SnapshotContentsEntity[i];
        }
    }
}
