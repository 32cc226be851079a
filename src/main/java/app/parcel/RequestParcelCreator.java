/*
 * Rebuilds one of four types from a Parcel, picked by the constructor's kind, and every branch
 * reads a header-tagged record the same way. A loop reads a header int and takes its low 16 bits
 * as the field number. It stores the value in a local for known numbers, hands others to
 * skipField, and stops at the end position from readObjectEnd. ensureAtEnd is then called with
 * that end and the result is built from the locals. Fields may come in any order, missing ones
 * keep null, 0 or false, and a repeated number keeps its last value.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.ArrayList;

import app.parcel.reader.ParcelReader;

public final class RequestParcelCreator implements Parcelable.Creator {
    /**
     * 0, 1 and 2 have their own cases; any other value, negatives included, selects
     * ParticipantResult in both methods.
     */
    public final int kind;

    public RequestParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // str, uvmEntries and i2 sit outside the switch and serve several branches. str is field 5
        // in kind 0 and field 1 in the default branch, uvmEntries is field 1 in kind 2, and i2 is
        // field 3 in the default branch. Only one branch runs per call, so no value carries
        // between them.
        String str = null;
        int kind = this.kind;
        UvmEntries uvmEntries = null;
        int i2 = 0;
        switch (kind) {
            case 0:
                // end bounds the loop below; the position is compared to it after every field.
                int end =
                        ParcelReader.readObjectEnd(
                                parcel);
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                String str2 = null;
                String str3 = null;
                ArrayList arrayList = null;
                // Fields 1, 4 and 7 are booleans, 2, 3 and 5 strings, and 6 a list; everything
                // else is skipped.
                while (parcel.dataPosition() < end) {
                    // Reading the header int advances the position, so the reader chosen by the
                    // switch starts right after it.
                    int header = parcel.readInt();
                    switch ((char)
                            header) {
                        case 1:
                            z =
                                    ParcelReader
                                            .readBoolean(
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
                            z2 =
                                    ParcelReader
                                            .readBoolean(
                                                    header,
                                                    parcel);
                            break;
                        // Field 5 lands in the shared str, not in a branch-local string.
                        case 5:
                            str = ParcelReader.readString(
                                    header, parcel);
                            break;
                        // Field 6 is read as an untyped list through readList.
                        case 6:
                            arrayList =
                                    ParcelReader
                                            .readList(
                                                    header,
                                                    parcel);
                            break;
                        case 7:
                            z3 =
                                    ParcelReader
                                            .readBoolean(
                                                    header,
                                                    parcel);
                            break;
                        default:
                            // Numbers with no case, including 0 and anything above 7, are skipped;
                            // the loop ends only if skipField advances past them.
                            ParcelReader.skipField(
                                    header,
                                    parcel);
                            break;
                    }
                }
                // Runs after the loop with the same end bound, before the options are built.
                ParcelReader.ensureAtEnd(
                        end, parcel);
                // Arguments are in field order 1 to 7. For example, a record with only fields 1
                // and 5 passes (z, null, null, false, str, null, false).
                return IdentityParcels.newGoogleIdTokenRequestOptions(
                        z,
                        str2,
                        str3,
                        z2,
                        str,
                        arrayList,
                        z3);
            case 1:
                int end2 =
                        ParcelReader.readObjectEnd(
                                parcel);
                // Fields 2 to 9 each have a local; field 1 has no case and is skipped.
                DriveId driveId = null;
                String str4 = null;
                ParcelFileDescriptor parcelFileDescriptor =
                        null;
                ParcelFileDescriptor parcelFileDescriptor2 =
                        null;
                MetadataBundle metadataBundle = null;
                ArrayList arrayList2 = null;
                IBinder iBinder = null;
                int i3 = 0;
                while (parcel.dataPosition()
                        < end2) {
                    int header2 = parcel.readInt();
                    // The low 16 bits select the case, so a header whose low half is 8 reads an
                    // int into i3.
                    switch ((char)
                            header2) {
                        case 2:
                            driveId =
                                    (DriveId)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            DriveId
                                                                    .CREATOR);
                            break;
                        case 3:
                            str4 =
                                    ParcelReader
                                            .readString(
                                                    header2,
                                                    parcel);
                            break;
                        // Fields 4 and 5 are both ParcelFileDescriptor; only the field number
                        // decides which constructor slot each fills, so swapping these cases would
                        // swap them in the event.
                        case 4:
                            parcelFileDescriptor =
                                    (ParcelFileDescriptor)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            ParcelFileDescriptor
                                                                    .CREATOR);
                            break;
                        case 5:
                            parcelFileDescriptor2 =
                                    (ParcelFileDescriptor)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            ParcelFileDescriptor
                                                                    .CREATOR);
                            break;
                        case 6:
                            metadataBundle =
                                    (MetadataBundle)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            MetadataBundle
                                                                    .CREATOR);
                            break;
                        case 7:
                            arrayList2 =
                                    ParcelReader
                                            .readList(
                                                    header2,
                                                    parcel);
                            break;
                        // i3, from field 8, stays 0 when the field is absent.
                        case 8:
                            i3 =
                                    ParcelReader
                                            .readInt(
                                                    header2,
                                                    parcel);
                            break;
                        // Field 9 is read as a raw IBinder rather than as a parcelable.
                        case 9:
                            iBinder =
                                    ParcelReader
                                            .readBinder(
                                                    header2,
                                                    parcel);
                            break;
                        default:
                            ParcelReader.skipField(
                                    header2,
                                    parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(
                        end2, parcel);
                // Arguments run in field order 2 to 9.
                return new CompletionEvent(
                        driveId,
                        str4,
                        parcelFileDescriptor,
                        parcelFileDescriptor2,
                        metadataBundle,
                        arrayList2,
                        i3, iBinder);
            case 2:
                int end3 =
                        ParcelReader.readObjectEnd(
                                parcel);
                // Stays null when field 2 is missing, and uvmEntries likewise when field 1 is
                // missing.
                zzf clientOutput = null;
                while (parcel.dataPosition()
                        < end3) {
                    // Field 1 is read as UvmEntries and field 2 as zzf, each with its own CREATOR;
                    // other numbers are skipped.
                    int header3 = parcel.readInt();
                    char c3 = (char) header3;
                    if (c3
                            != 1) {
                        if (c3
                                != 2) {
                            ParcelReader.skipField(
                                    header3, parcel);
                            continue;
                        } else {
                            clientOutput =
                                    (zzf)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header3,
                                                            zzf.CREATOR);
                            continue;
                        }
                    } else {
                        uvmEntries =
                                (UvmEntries)
                                        ParcelReader
                                                .readParcelable(
                                                        parcel,
                                                        header3,
                                                        UvmEntries
                                                                .CREATOR);
                        continue;
                    }
                }
                ParcelReader.ensureAtEnd(
                        end3, parcel);
                // The last three arguments are always null from this branch.
                return Fido2Parcels.newAuthenticationExtensionsClientOutputs(
                        uvmEntries,
                        clientOutput, null, null, null);
            default:
                int end4 = ParcelReader.readObjectEnd(
                        parcel);
                // i4 holds field 2 and the outer i2 holds field 3; both default to 0.
                int i4 = 0;
                while (parcel.dataPosition()
                        < end4) {
                    // Numbers 1, 2 and 3 are tested in nested ifs; the innermost branch skips
                    // every other number.
                    int header4 = parcel.readInt();
                    char c4 = (char) header4;
                    if (c4
                            != 1) {
                        if (c4
                                != 2) {
                            if (c4
                                    != 3) {
                                ParcelReader.skipField(
                                        header4, parcel);
                                continue;
                            } else {
                                i2 = ParcelReader.readInt(
                                        header4, parcel);
                                continue;
                            }
                        } else {
                            i4 =
                                    ParcelReader
                                            .readInt(
                                                    header4,
                                                    parcel);
                            continue;
                        }
                    } else {
                        str = ParcelReader.readString(
                                header4, parcel);
                        continue;
                    }
                }
                // Same end check as the other branches, run before ParticipantResult is built.
                ParcelReader.ensureAtEnd(
                        end4, parcel);
                // Arguments follow field order: field 1 string, field 2 int, field 3 int. For
                // example, fields 1 = "p1" and 3 = 4 give ("p1", 0, 4).
                return new ParticipantResult(str,
                        i4, i2);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each kind maps to the array type of the object its createFromParcel branch builds.
        switch (kind) {
            case 0:
                return new BeginSignInRequest.GoogleIdTokenRequestOptions[i];
            case 1:
                return new CompletionEvent[i];
            case 2:
                return new AuthenticationExtensionsClientOutputs[i];
            default:
                return new ParticipantResult[i];
        }
    }
}
