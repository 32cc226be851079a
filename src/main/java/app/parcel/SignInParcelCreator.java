package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.zze;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchEntity;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Kind 0 builds GetSignInIntentRequest, 1 builds zze, 2 builds AttestationConveyancePreference,
 * and every other value builds TurnBasedMatchEntity.
 */
public final class SignInParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SignInParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Declared outside the switch, this is the DriveSpace list for kind 1. It stays null when
        // field 4 is absent.
        ArrayList arrayList = null;
        switch (kind) {
            case 0:
                // Fields are read by id until dataPosition reaches end, so their order in the
                // parcel does not matter. Absent strings stay null, the flag false and the int 0.
                int end =
                        SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean z = false;
                int i2 = 0;
                // The loop ends as soon as the position reaches end, so ensureAtEnd sees the
                // position after the last field read.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of the header select the field, and the whole header is
                    // passed on to the reader. Unknown ids go to skipUnknownField, so extra fields do not
                    // stop decoding. A repeated id keeps its last value.
                    switch ((char)
                            header) {
                        case 1:
                            str =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header);
                            break;
                        case 2:
                            str2 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header);
                            break;
                        case 3:
                            str3 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header);
                            break;
                        case 4:
                            str4 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header);
                            break;
                        case 5:
                            z =
                                    SafeParcelReader
                                            .readBoolean(
                                                    parcel,
                                                    header);
                            break;
                        case 6:
                            i2 =
                                    SafeParcelReader
                                            .readInt(
                                                    parcel,
                                                    header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(
                                    parcel,
                                    header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(
                        parcel, end);
                // Arguments follow field ids 1 to 6 in order, so the four strings come first, then
                // the flag, then the int.
                return IdentityParcels.newGetSignInIntentRequest(
                        str,
                        str2,
                        str3,
                        str4,
                        z,
                        i2);
            case 1:
                int end2 =
                        SafeParcelReader.validateObjectHeader(
                                parcel);
                boolean z2 = false;
                int i3 = 0;
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    // Field 2 is the int, 3 the flag and 4 the DriveSpace list. Any other id is
                    // skipped.
                    char c3 = (char) header2;
                    if (c3
                            != 2) {
                        if (c3
                                != 3) {
                            if (c3
                                    != 4) {
                                SafeParcelReader.skipUnknownField(
                                        parcel, header2);
                                continue;
                            } else {
                                arrayList =
                                        SafeParcelReader
                                                .createTypedList(
                                                        parcel,
                                                        header2,
                                                        DriveSpace.CREATOR);
                                continue;
                            }
                        } else {
                            z2 =
                                    SafeParcelReader
                                            .readBoolean(
                                                    parcel,
                                                    header2);
                            continue;
                        }
                    } else {
                        i3 =
                                SafeParcelReader
                                        .readInt(
                                                parcel,
                                                header2);
                        continue;
                    }
                }
                SafeParcelReader.ensureAtEnd(
                        parcel, end2);
                // Constructor order is int, list, flag, which differs from field order 2, 3, 4.
                // Keep the mapping by id, not by position.
                return new zze(
                        i3,
                        arrayList, z2);
            case 2:
                // Untagged: the whole payload is this one string.
                String readString =
                        parcel.readString();
                try {
                    return AttestationConveyancePreference.fromString(
                            readString);
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(
                            e);
                }
            default:
                // Twenty fields use ids 1 to 21. No variable takes id 9, so a field 9 goes through
                // skipUnknownField like any unknown id.
                int end3 =
                        SafeParcelReader.validateObjectHeader(
                                parcel);
                GameEntity gameEntity = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                byte[] bArr = null;
                ArrayList arrayList2 = null;
                String str9 = null;
                byte[] bArr2 = null;
                Bundle bundle = null;
                String str10 = null;
                String str11 = null;
                // Missing longs and ints default to 0, the flag to false, and every object to
                // null.
                long j2 = 0;
                long j3 = 0;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                boolean z3 = false;
                while (parcel.dataPosition()
                        < end3) {
                    int header3 = parcel.readInt();
                    // Ids are matched on the low 16 bits of the header, and a repeated id keeps
                    // its last value.
                    switch ((char)
                            header3) {
                        case 1:
                            gameEntity =
                                    (GameEntity)
                                            SafeParcelReader
                                                    .createParcelable(
                                                            parcel,
                                                            header3,
                                                            GameEntity
                                                                    .CREATOR);
                            break;
                        case 2:
                            str5 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        case 3:
                            str6 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        case 4:
                            j2 =
                                    SafeParcelReader
                                            .readLong(
                                                    parcel,
                                                    header3);
                            break;
                        case 5:
                            str7 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        case 6:
                            j3 =
                                    SafeParcelReader
                                            .readLong(
                                                    parcel,
                                                    header3);
                            break;
                        case 7:
                            str8 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        case 8:
                            i4 =
                                    SafeParcelReader
                                            .readInt(
                                                    parcel,
                                                    header3);
                            break;
                        case 10:
                            i5 =
                                    SafeParcelReader
                                            .readInt(
                                                    parcel,
                                                    header3);
                            break;
                        case 11:
                            i6 =
                                    SafeParcelReader
                                            .readInt(
                                                    parcel,
                                                    header3);
                            break;
                        case 12:
                            bArr =
                                    SafeParcelReader
                                            .createByteArray(
                                                    parcel,
                                                    header3);
                            break;
                        case 13:
                            // Elements are decoded with ParticipantEntity.CREATOR, unlike field 1,
                            // which uses GameEntity.CREATOR.
                            arrayList2 =
                                    SafeParcelReader
                                            .createTypedList(
                                                    parcel,
                                                    header3,
                                                    ParticipantEntity
                                                            .CREATOR);
                            break;
                        case 14:
                            str9 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        case 15:
                            bArr2 =
                                    SafeParcelReader
                                            .createByteArray(
                                                    parcel,
                                                    header3);
                            break;
                        case 16:
                            i7 =
                                    SafeParcelReader
                                            .readInt(
                                                    parcel,
                                                    header3);
                            break;
                        case 17:
                            bundle =
                                    SafeParcelReader
                                            .createBundle(
                                                    parcel,
                                                    header3);
                            break;
                        case 18:
                            i8 =
                                    SafeParcelReader
                                            .readInt(
                                                    parcel,
                                                    header3);
                            break;
                        case 19:
                            z3 =
                                    SafeParcelReader
                                            .readBoolean(
                                                    parcel,
                                                    header3);
                            break;
                        case 20:
                            str10 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        case 21:
                            str11 =
                                    SafeParcelReader
                                            .createString(
                                                    parcel,
                                                    header3);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(
                                    parcel,
                                    header3);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(
                        parcel, end3);
                // Arguments run in ascending field id with 9 left out. For example, i5 is field 10
                // and bArr is field 12, so inserting a field means placing it by id here.
                return new TurnBasedMatchEntity(
                        gameEntity,
                        str5,
                        str6,
                        j2,
                        str7,
                        j3,
                        str8,
                        i4,
                        i5,
                        i6,
                        bArr,
                        arrayList2,
                        str9,
                        bArr2,
                        i7,
                        bundle,
                        i8,
                        z3,
                        str10,
                        str11);
        }
    }

    /**
     * Same kind mapping as createFromParcel, default branch included.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new GetSignInIntentRequest[i];
            case 1:
                return new zze[i];
            case 2:
                return new AttestationConveyancePreference[i];
            default:
                return new TurnBasedMatchEntity[i];
        }
    }
}
