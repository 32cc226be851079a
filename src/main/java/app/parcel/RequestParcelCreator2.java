/*
 * Rebuilds one of five object types from a Parcel, chosen by the kind given at construction. Kinds
 * 0 to 3 read tagged fields up to the end position returned by ParcelReader.beginReading, and any
 * other kind reads a single int. Each tagged loop takes the field id from the low 16 bits of the
 * header int, skips ids it does not know, and calls finishReading before building the result.
 * newArray uses the same kind to pick the array type, so one creator serves one type in both
 * methods.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.zzc;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.games.video.VideoCapabilities;
import faq.FaqFragment;

import kotlin.jvm.internal.Intrinsics;

import parcels.ParcelReader;

import java.util.ArrayList;

public final class RequestParcelCreator2 implements Parcelable.Creator {
    /**
     * Fixed at construction; it selects both the layout read in createFromParcel and the element
     * type in newArray. Any value outside 0 to 3, including a negative one, falls to the default
     * branch.
     */
    public final int kind;

    public RequestParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // The returned value is the position where this object's fields end, and it bounds
                // the loop below.
                int passwordEnd = ParcelReader.beginReading(parcel);
                String id = null;
                String password = null;
                while (parcel.dataPosition() < passwordEnd) {
                    int field = parcel.readInt();
                    // Only the low 16 bits name the field: a header of 0x00040002 casts to the
                    // char 2, so its value is read as the password, while the full int is still
                    // passed to the reader.
                    char fieldId = (char) field;
                    if (fieldId == 1) {
                        id = ParcelReader.readString(field, parcel);
                    } else if (fieldId != 2) {
                        // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                        // fields still parses; an id that appears twice keeps the last value read.
                        ParcelReader.skipUnknownField(field, parcel);
                    } else {
                        password = ParcelReader.readString(field, parcel);
                    }
                }
                ParcelReader.finishReading(passwordEnd, parcel);
                // Fields that never arrive stay null, so a parcel without field 1 yields a
                // SignInPassword with a null id.
                return new SignInPassword(id, password);

            case 1:
                int propertiesEnd = ParcelReader.beginReading(parcel);
                // Stays null when field 2 is absent, so the constructor can receive null rather
                // than an empty list.
                ArrayList<zzc> internalProperties = null;
                while (parcel.dataPosition() < propertiesEnd) {
                    int field = parcel.readInt();
                    if ((char) field != 2) {
                        ParcelReader.skipUnknownField(field, parcel);
                    } else {
                        internalProperties = ParcelReader.readParcelableList(parcel, field, zzc.CREATOR);
                    }
                }
                ParcelReader.finishReading(propertiesEnd, parcel);
                return new AppVisibleCustomProperties(internalProperties);

            case 2:
                int optionsEnd = ParcelReader.beginReading(parcel);
                PublicKeyCredentialRequestOptions requestOptions = null;
                Uri callerUri = null;
                byte[] secret = null;
                while (parcel.dataPosition() < optionsEnd) {
                    int field = parcel.readInt();
                    // Same tagged layout as above, written as a switch; ids 2 to 4 are known and
                    // everything else is skipped.
                    switch ((char) field) {
                        case 2:
                            requestOptions = (PublicKeyCredentialRequestOptions) ParcelReader.readParcelable(parcel, field, PublicKeyCredentialRequestOptions.CREATOR);
                            break;
                        case 3:
                            callerUri = (Uri) ParcelReader.readParcelable(parcel, field, Uri.CREATOR);
                            break;
                        case 4:
                            secret = ParcelReader.readByteArray(field, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(field, parcel);
                            break;
                    }
                }
                ParcelReader.finishReading(optionsEnd, parcel);
                // The three values are passed in this fixed order whatever order their fields
                // arrived in.
                return Fido2Parcels.newBrowserPublicKeyCredentialRequestOptions(requestOptions, callerUri, secret);
            case 3:
                int capabilitiesEnd = ParcelReader.beginReading(parcel);
                // The arrays default to null and the booleans to false when their fields are
                // missing.
                boolean[] downLoop = null;
                boolean[] hasTd = null;
                boolean auxMax = false;
                boolean hdrCapsPresent = false;
                boolean hlgInfoPresent = false;
                while (parcel.dataPosition() < capabilitiesEnd) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            auxMax = ParcelReader.readBoolean(field, parcel);
                            break;
                        case 2:
                            hdrCapsPresent = ParcelReader.readBoolean(field, parcel);
                            break;
                        case 3:
                            hlgInfoPresent = ParcelReader.readBoolean(field, parcel);
                            break;
                        case 4:
                            downLoop = ParcelReader.readBooleanArray(field, parcel);
                            break;
                        case 5:
                            hasTd = ParcelReader.readBooleanArray(field, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(field, parcel);
                            break;
                    }
                }
                ParcelReader.finishReading(capabilitiesEnd, parcel);
                return new VideoCapabilities(auxMax, hdrCapsPresent, hlgInfoPresent, downLoop, hasTd);

            default:
                // Unlike kinds 0 to 3, this layout has no header or end position: exactly one int
                // is read, and any nonzero value means true, so 2 and -1 both give true.
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new FaqFragment.BackStackEntry(parcel.readInt() != 0);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Lists the same kinds as createFromParcel so the array type matches the objects produced;
        // kind 7, like any unlisted kind, gives a BackStackEntry array.
        switch (kind) {
            case 0:
                return new SignInPassword[size];
            case 1:
                return new AppVisibleCustomProperties[size];
            case 2:
                return new BrowserPublicKeyCredentialRequestOptions[size];
            case 3:
                return new VideoCapabilities[size];
            default:
                return new FaqFragment.BackStackEntry[size];
        }
    }
}
