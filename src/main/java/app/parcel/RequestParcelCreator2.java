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

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * One creator serves several types. kind picks the type that createFromParcel builds and newArray
 * allocates. Any value other than 0 to 3 picks the last type.
 */
public final class RequestParcelCreator2 implements Parcelable.Creator {
    public final int kind;

    public RequestParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // The returned value is an end offset. Tagged fields are read until dataPosition
                // reaches it, and fields missing from the parcel keep their null defaults.
                int passwordEnd = SafeParcelReader.validateObjectHeader(parcel);
                String id = null;
                String password = null;
                while (parcel.dataPosition() < passwordEnd) {
                    int field = parcel.readInt();
                    // The cast keeps the low 16 bits of the header as the field id. The full
                    // header is still passed to each reader.
                    char fieldId = (char) field;
                    if (fieldId == 1) {
                        id = SafeParcelReader.createString(parcel, field);
                    } else if (fieldId != 2) {
                        // Ids not listed here are skipped instead of failing the read.
                        SafeParcelReader.skipUnknownField(parcel, field);
                    } else {
                        password = SafeParcelReader.createString(parcel, field);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, passwordEnd);
                return new SignInPassword(id, password);

            case 1:
                int propertiesEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<zzc> internalProperties = null;
                while (parcel.dataPosition() < propertiesEnd) {
                    int field = parcel.readInt();
                    if ((char) field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, field);
                    } else {
                        internalProperties = SafeParcelReader.createTypedList(parcel, field, zzc.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, propertiesEnd);
                return new AppVisibleCustomProperties(internalProperties);

            case 2:
                int optionsEnd = SafeParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialRequestOptions requestOptions = null;
                Uri callerUri = null;
                byte[] secret = null;
                while (parcel.dataPosition() < optionsEnd) {
                    int field = parcel.readInt();
                    // Ids 2 to 4 are read here, and id 1 falls through to the skip.
                    switch ((char) field) {
                        case 2:
                            requestOptions = (PublicKeyCredentialRequestOptions) SafeParcelReader.createParcelable(parcel, field, PublicKeyCredentialRequestOptions.CREATOR);
                            break;
                        case 3:
                            callerUri = (Uri) SafeParcelReader.createParcelable(parcel, field, Uri.CREATOR);
                            break;
                        case 4:
                            secret = SafeParcelReader.createByteArray(parcel, field);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, optionsEnd);
                return Fido2Parcels.newBrowserPublicKeyCredentialRequestOptions(requestOptions, callerUri, secret);
            case 3:
                int capabilitiesEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Absent fields stay null or false. The constructor takes them in field-id order 1
                // to 5.
                boolean[] downLoop = null;
                boolean[] hasTd = null;
                boolean auxMax = false;
                boolean hdrCapsPresent = false;
                boolean hlgInfoPresent = false;
                while (parcel.dataPosition() < capabilitiesEnd) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            auxMax = SafeParcelReader.readBoolean(parcel, field);
                            break;
                        case 2:
                            hdrCapsPresent = SafeParcelReader.readBoolean(parcel, field);
                            break;
                        case 3:
                            hlgInfoPresent = SafeParcelReader.readBoolean(parcel, field);
                            break;
                        case 4:
                            downLoop = SafeParcelReader.createBooleanArray(parcel, field);
                            break;
                        case 5:
                            hasTd = SafeParcelReader.createBooleanArray(parcel, field);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, capabilitiesEnd);
                return new VideoCapabilities(auxMax, hdrCapsPresent, hlgInfoPresent, downLoop, hasTd);

            // This type has no tagged header. It is a single int, read as true when non-zero.
            default:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new FaqFragment.BackStackEntry(parcel.readInt() != 0);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This must use the same kind mapping as createFromParcel, so arrays match the type it
        // builds.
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
