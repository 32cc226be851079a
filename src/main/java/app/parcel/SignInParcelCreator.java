/*
 * Rebuilds one of four types from a Parcel, chosen by kind. Kinds 0 and 1 and the default read
 * header-tagged records: each loop pass reads a header int, dispatches on its low 16 bits as a
 * field number, stores known fields in locals and skips unknown ones until the end position.
 * ensureAtEnd is then called with that end and the result is built from the locals. Kind 2 instead
 * reads one bare string and parses it with AttestationConveyancePreference.fromString. newArray
 * maps each kind to the matching array type.
 */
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

import app.parcel.reader.ParcelReader;

public final class SignInParcelCreator implements Parcelable.Creator {
    /**
     * 0, 1 and 2 have their own cases; any other value, negatives included, yields
     * TurnBasedMatchEntity in both methods.
     */
    public final int kind;

    public SignInParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Shared slot for kind 1's field 4 list; it stays null when that field is absent.
        ArrayList arrayList = null;
        switch (kind) {
            case 0:
                int end =
                        ParcelReader.readObjectEnd(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean z = false;
                int i2 = 0;
                // Fields 1 to 4 are strings, 5 a boolean and 6 an int. Missing fields stay null,
                // false or 0, and a repeated number keeps its last value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)
                            header) {
                        case 1:
                            str =
                                    ParcelReader
                                            .readString(
                                                    header,
                                                    parcel);
                            break;
                        case 2:
                            str2 =
                                    ParcelReader
                                            .readString(
                                                    header,
                                                    parcel);
                            break;
                        case 3:
                            str3 =
                                    ParcelReader
                                            .readString(
                                                    header,
                                                    parcel);
                            break;
                        case 4:
                            str4 =
                                    ParcelReader
                                            .readString(
                                                    header,
                                                    parcel);
                            break;
                        case 5:
                            z =
                                    ParcelReader
                                            .readBoolean(
                                                    header,
                                                    parcel);
                            break;
                        case 6:
                            i2 =
                                    ParcelReader
                                            .readInt(
                                                    header,
                                                    parcel);
                            break;
                        // Numbers 0 and above 6 are skipped; the loop relies on skipField to move
                        // the position forward.
                        default:
                            ParcelReader.skipField(
                                    header,
                                    parcel);
                            break;
                    }
                }
                // Runs with the same end bound once the loop has stopped.
                ParcelReader.ensureAtEnd(
                        end, parcel);
                // Arguments follow field order 1 to 6.
                return IdentityParcels.newGetSignInIntentRequest(
                        str,
                        str2,
                        str3,
                        str4,
                        z,
                        i2);
            case 1:
                int end2 =
                        ParcelReader.readObjectEnd(
                                parcel);
                boolean z2 = false;
                int i3 = 0;
                // Field 1 has no branch here, so it is skipped along with any number above 4.
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    char c3 = (char) header2;
                    // Field 2 is an int, 3 a boolean and 4 a typed list of DriveSpace read with
                    // its CREATOR.
                    if (c3
                            != 2) {
                        if (c3
                                != 3) {
                            if (c3
                                    != 4) {
                                ParcelReader.skipField(
                                        header2, parcel);
                                continue;
                            } else {
                                arrayList =
                                        ParcelReader
                                                .readTypedList(
                                                        parcel,
                                                        header2,
                                                        DriveSpace.CREATOR);
                                continue;
                            }
                        } else {
                            z2 =
                                    ParcelReader
                                            .readBoolean(
                                                    header2,
                                                    parcel);
                            continue;
                        }
                    } else {
                        i3 =
                                ParcelReader
                                        .readInt(
                                                header2,
                                                parcel);
                        continue;
                    }
                }
                // Same end check as kind 0, before zze is built.
                ParcelReader.ensureAtEnd(
                        end2, parcel);
                // The argument order is not field order: the list from field 4 comes second and
                // the boolean from field 3 comes last. So a record with fields 2 = 1 and 3 = true
                // builds zze(1, null, true).
                return new zze(
                        i3,
                        arrayList, z2);
            case 2:
                // Kind 2 has no header framing; the string is read directly and must be the value
                // written at this position.
                String readString =
                        parcel.readString();
                try {
                    return AttestationConveyancePreference.fromString(
                            readString);
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    // An unsupported preference string is rethrown as an unchecked
                    // RuntimeException, so the unparcel fails rather than returning a value.
                    throw new RuntimeException(
                            e);
                }
            default:
                int end3 =
                        ParcelReader.readObjectEnd(
                                parcel);
                // One local per field of the match record; numeric locals default to 0, the
                // boolean to false and all objects to null when their field is missing.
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
                long j2 = 0;
                long j3 = 0;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                boolean z3 = false;
                // The loop ends when the position reaches end3; each pass consumes one header and
                // its field.
                while (parcel.dataPosition()
                        < end3) {
                    int header3 = parcel.readInt();
                    // Field 9 has no case, so a header numbered 9 is skipped like numbers above
                    // 21.
                    switch ((char)
                            header3) {
                        // The nested GameEntity is read with its own CREATOR.
                        case 1:
                            gameEntity =
                                    (GameEntity)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header3,
                                                            GameEntity
                                                                    .CREATOR);
                            break;
                        case 2:
                            str5 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        case 3:
                            str6 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        // Fields 4 and 6 are the only longs, read into j2 and j3.
                        case 4:
                            j2 =
                                    ParcelReader
                                            .readLong(
                                                    header3,
                                                    parcel);
                            break;
                        case 5:
                            str7 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        case 6:
                            j3 =
                                    ParcelReader
                                            .readLong(
                                                    header3,
                                                    parcel);
                            break;
                        case 7:
                            str8 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        // Fields 8, 10, 11, 16 and 18 are ints, landing in i4 to i8 in that order.
                        case 8:
                            i4 =
                                    ParcelReader
                                            .readInt(
                                                    header3,
                                                    parcel);
                            break;
                        case 10:
                            i5 =
                                    ParcelReader
                                            .readInt(
                                                    header3,
                                                    parcel);
                            break;
                        case 11:
                            i6 =
                                    ParcelReader
                                            .readInt(
                                                    header3,
                                                    parcel);
                            break;
                        // Fields 12 and 15 are byte arrays, kept apart in bArr and bArr2.
                        case 12:
                            bArr =
                                    ParcelReader
                                            .readByteArray(
                                                    header3,
                                                    parcel);
                            break;
                        // Field 13 is a typed list of ParticipantEntity; the element type comes
                        // from the CREATOR passed in.
                        case 13:
                            arrayList2 =
                                    ParcelReader
                                            .readTypedList(
                                                    parcel,
                                                    header3,
                                                    ParticipantEntity
                                                            .CREATOR);
                            break;
                        case 14:
                            str9 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        case 15:
                            bArr2 =
                                    ParcelReader
                                            .readByteArray(
                                                    header3,
                                                    parcel);
                            break;
                        case 16:
                            i7 =
                                    ParcelReader
                                            .readInt(
                                                    header3,
                                                    parcel);
                            break;
                        // Field 17 is the only Bundle field and stays null when absent.
                        case 17:
                            bundle =
                                    ParcelReader
                                            .readBundle(
                                                    header3,
                                                    parcel);
                            break;
                        case 18:
                            i8 =
                                    ParcelReader
                                            .readInt(
                                                    header3,
                                                    parcel);
                            break;
                        // Field 19 is the only boolean in this record.
                        case 19:
                            z3 =
                                    ParcelReader
                                            .readBoolean(
                                                    header3,
                                                    parcel);
                            break;
                        // Fields 20 and 21 are the last strings and map to the last two
                        // constructor arguments.
                        case 20:
                            str10 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        case 21:
                            str11 =
                                    ParcelReader
                                            .readString(
                                                    header3,
                                                    parcel);
                            break;
                        default:
                            ParcelReader.skipField(
                                    header3,
                                    parcel);
                            break;
                    }
                }
                // Runs after the loop with the same end3 bound and before the entity is built.
                ParcelReader.ensureAtEnd(
                        end3, parcel);
                // Twenty arguments in field order 1 to 8, then 10 to 21. For example, i4 from
                // field 8 is followed directly by i5 from field 10, since field 9 has no local.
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

    @Override
    public final Object[] newArray(int i) {
        // Each kind maps to the type createFromParcel builds for it, so array element types match
        // the returned objects.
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
