package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzaa;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;
import com.google.android.material.datepicker.RangeDateSelector;

import app.parcel.reader.ParcelReader;

/**
 * Kind 0 builds PasskeysRequestOptions, 1 AuthenticationExtensions, and every other value
 * RangeDateSelector.
 */
public final class ExtensionsParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ExtensionsParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Shared local holding field 2 of kind 0. It stays null when that field is absent.
        byte[] bArr = null;
        switch (kind) {
            case 0:
                int end =
                        ParcelReader.readObjectEnd(
                                parcel);
                String str = null;
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 is the flag, 2 the byte array and 3 the string. Other ids are
                    // skipped and repeats overwrite.
                    char c3 = (char) header;
                    if (c3
                            != 1) {
                        if (c3
                                != 2) {
                            if (c3
                                    != 3) {
                                ParcelReader.skipField(
                                        header, parcel);
                                continue;
                            } else {
                                str = ParcelReader.readString(
                                        header, parcel);
                                continue;
                            }
                        } else {
                            bArr =
                                    ParcelReader
                                            .readByteArray(
                                                    header,
                                                    parcel);
                            continue;
                        }
                    } else {
                        z = ParcelReader
                                .readBoolean(header, parcel);
                        continue;
                    }
                }
                ParcelReader.ensureAtEnd(
                        end, parcel);
                // Constructor arguments are in field id order 1, 2, 3.
                return new BeginSignInRequest.PasskeysRequestOptions(
                        z, bArr,
                        str);
            case 1:
                int end2 =
                        ParcelReader.readObjectEnd(
                                parcel);
                // Each extension stays null unless its field is present, and none is required.
                FidoAppIdExtension fidoAppIdExtension =
                        null;
                zzp field3Extension = null;
                UserVerificationMethodExtension
                        userVerificationMethodExtension =
                        null;
                zzw field5Extension = null;
                zzy field6Extension = null;
                zzaa field7Extension = null;
                zzr field8Extension = null;
                zzad field9Extension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension =
                        null;
                while (parcel.dataPosition()
                        < end2) {
                    int header2 = parcel.readInt();
                    // Ids 2 to 10 each map to one extension type through its CREATOR. Id 1 and
                    // anything above 10 are skipped.
                    switch ((char)
                            header2) {
                        case 2:
                            fidoAppIdExtension =
                                    (FidoAppIdExtension)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            FidoAppIdExtension
                                                                    .CREATOR);
                            break;
                        case 3:
                            field3Extension =
                                    (zzp)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzp.CREATOR);
                            break;
                        case 4:
                            userVerificationMethodExtension =
                                    (UserVerificationMethodExtension)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            UserVerificationMethodExtension
                                                                    .CREATOR);
                            break;
                        case 5:
                            field5Extension =
                                    (zzw)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzw.CREATOR);
                            break;
                        case 6:
                            field6Extension =
                                    (zzy)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzy.CREATOR);
                            break;
                        case 7:
                            field7Extension =
                                    (zzaa)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzaa.CREATOR);
                            break;
                        case 8:
                            field8Extension =
                                    (zzr)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzr.CREATOR);
                            break;
                        case 9:
                            field9Extension =
                                    (zzad)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzad.CREATOR);
                            break;
                        case 10:
                            googleThirdPartyPaymentExtension =
                                    (GoogleThirdPartyPaymentExtension)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            GoogleThirdPartyPaymentExtension
                                                                    .CREATOR);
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
                // Argument order is field id 2 to 10, so a new extension must be inserted by id.
                return new AuthenticationExtensions(
                        fidoAppIdExtension,
                        field3Extension,
                        userVerificationMethodExtension,
                        field5Extension,
                        field6Extension,
                        field7Extension,
                        field8Extension,
                        field9Extension,
                        googleThirdPartyPaymentExtension);
            default:
                // Not field-tagged: two values are read in a fixed order, start then end, with no
                // length or end marker. The writer must emit exactly these two values in that
                // order.
                RangeDateSelector rangeDateSelector =
                        new RangeDateSelector();
                // readValue returns null for a value written as null, so either bound may be
                // unset. A value that is not a Long fails the cast with ClassCastException.
                rangeDateSelector.selectedStartItem =
                        (Long) parcel.readValue(
                                Long.class.getClassLoader());
                rangeDateSelector.selectedEndItem =
                        (Long) parcel.readValue(
                                Long.class.getClassLoader());
                return rangeDateSelector;
        }
    }

    /**
     * Only three kinds here, so any kind other than 0 and 1 gives a RangeDateSelector array.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new BeginSignInRequest.PasskeysRequestOptions[i];
            case 1:
                return new AuthenticationExtensions[i];
            default:
                return new RangeDateSelector[i];
        }
    }
}
