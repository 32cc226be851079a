/*
 * Rebuilds one of three object types from a Parcel, picked by the constructor's kind. Kinds 0 and
 * 1 read a header-tagged record: each loop pass reads a header int, dispatches on its low 16 bits
 * as a field number and stores the value in a local. After the end position, the result is built
 * from those locals, so fields may arrive in any order and missing ones keep their null or false
 * defaults. Every other kind reads two bare Long values into a RangeDateSelector. newArray maps
 * kinds to array types the same way.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.material.datepicker.RangeDateSelector;

import app.parcel.reader.ParcelReader;

public final class ExtensionsParcelCreator implements Parcelable.Creator {
    /**
     * Read by both createFromParcel and newArray; all values other than 0 and 1 select the
     * date-range branch.
     */
    public final int kind;

    public ExtensionsParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Declared outside the switch but only filled by field 2 of kind 0; it stays null when
        // that field is absent.
        byte[] bArr = null;
        switch (kind) {
            case 0:
                int end =
                        ParcelReader.readObjectEnd(
                                parcel);
                String str = null;
                boolean z = false;
                // Each pass consumes one header and its field; the loop stops once the position
                // reaches end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // c3 is tested up to three times, so it is computed once from the header.
                    char c3 = (char) header;
                    // Field 1 is a boolean, 2 a byte array and 3 a string. For example, a record
                    // holding only field 3 yields (false, null, str). Any other number is skipped,
                    // and a repeated number overwrites the earlier value.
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
                // Called with the same end bound that stopped the loop, after all fields are read
                // and before the options object is built.
                ParcelReader.ensureAtEnd(
                        end, parcel);
                // Arguments follow field-number order 1, 2, 3.
                return IdentityParcels.newPasskeysRequestOptions(
                        z, bArr,
                        str);
            case 1:
                int end2 =
                        ParcelReader.readObjectEnd(
                                parcel);
                // There is one local per field 2 to 10; field 1 has no case, so it is skipped like
                // any unknown number.
                FidoAppIdExtension fidoAppIdExtension =
                        null;
                zzs field3Extension = null;
                UserVerificationMethodExtension
                        userVerificationMethodExtension =
                        null;
                zzz field5Extension = null;
                zzab field6Extension = null;
                zzad field7Extension = null;
                zzu field8Extension = null;
                zzag field9Extension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension =
                        null;
                while (parcel.dataPosition()
                        < end2) {
                    // Reading the header int advances the position, so the reader chosen below
                    // starts right after it.
                    int header2 = parcel.readInt();
                    // The char cast keeps only the low 16 bits, so a header whose low half is
                    // 0x0007 goes to case 7 whatever its high half holds.
                    switch ((char)
                            header2) {
                        // Each nested object is read with its own type's CREATOR; pairing a field
                        // number with a different CREATOR would parse that field's bytes as the
                        // wrong type.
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
                                    (zzs)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzs.CREATOR);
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
                                    (zzz)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzz.CREATOR);
                            break;
                        case 6:
                            field6Extension =
                                    (zzab)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzab.CREATOR);
                            break;
                        case 7:
                            field7Extension =
                                    (zzad)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzad.CREATOR);
                            break;
                        case 8:
                            field8Extension =
                                    (zzu)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzu.CREATOR);
                            break;
                        case 9:
                            field9Extension =
                                    (zzag)
                                            ParcelReader
                                                    .readParcelable(
                                                            parcel,
                                                            header2,
                                                            zzag.CREATOR);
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
                        // Numbers with no case, including 1 and anything above 10, go to
                        // skipField; the loop relies on it to advance the position.
                        default:
                            ParcelReader.skipField(
                                    header2,
                                    parcel);
                            break;
                    }
                }
                // Same end check as kind 0, run before the extensions object is assembled.
                ParcelReader.ensureAtEnd(
                        end2, parcel);
                // The nine values are passed in field order 2 through 10, and the last four
                // arguments are always null from this branch.
                return Fido2Parcels.newAuthenticationExtensions(
                        fidoAppIdExtension,
                        field3Extension,
                        userVerificationMethodExtension,
                        field5Extension,
                        field6Extension,
                        field7Extension,
                        field8Extension,
                        field9Extension,
                        googleThirdPartyPaymentExtension, null, null, null, null);
            default:
                // This branch has no header or end position: it reads exactly two values, start
                // then end, in the order they were written.
                RangeDateSelector rangeDateSelector =
                        new RangeDateSelector();
                // readValue with the Long class loader returns the stored object, and the cast
                // throws ClassCastException if it is not a Long. A written null comes back as
                // null, so either end of the range may be null.
                Long selectedStartItem =
                        (Long) parcel.readValue(
                                Long.class.getClassLoader());
                Long selectedEndItem =
                        (Long) parcel.readValue(
                                Long.class.getClassLoader());
                // The Pair keeps start first and end second; swapping the two reads above would
                // reverse the range.
                rangeDateSelector.setSelection(new Pair<>(selectedStartItem, selectedEndItem));
                return rangeDateSelector;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must map each kind to the type createFromParcel builds for it: 0 gives
        // PasskeysRequestOptions, 1 AuthenticationExtensions, and any other value
        // RangeDateSelector arrays.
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
