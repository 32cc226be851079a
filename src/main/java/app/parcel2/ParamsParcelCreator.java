/*
 * Rebuilds one of six parcelable objects from a Parcel, chosen by the constructor's kind. Kinds 0
 * to 3 read a header giving the end position of the object's data, then loop over tagged fields
 * until the parcel reaches it, storing known ids, skipping the rest and checking the end before
 * building. Kind 4 reads nothing, and the default kind reads plain values in a fixed order with no
 * header. newArray repeats the same kind-to-type mapping.
 */
package app.parcel2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zaad;
import com.google.android.gms.common.server.converter.ConverterParcels;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.zzr;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.U2fParcels;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zai;
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment;
import com.sellerex.id.util.Region;

import parcel.ParcelReader;

import java.util.ArrayList;

// One creator shared by several parcelable types; kind selects the type.
public final class ParamsParcelCreator implements Parcelable.Creator {

    /**
     * Set once; 0 to 4 select the named branches, and any other value, negatives included, is
     * handled as a Region in both methods.
     */
    public final int kind;

    public ParamsParcelCreator(int i) {
        kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared local that only branch 3 uses, for the int it reads from field 1; it stays 0 if
        // that field is absent.
        int i = 0;
        switch (kind) {
            case 0:
                int converterEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < converterEnd) {
                    // The char cast keeps the low 16 bits as the field id, for example 0x00080001
                    // gives id 1; the full int goes to the read and skip calls.
                    int readInt = parcel.readInt();
                    char converterField = (char) readInt;
                    if (converterField == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (converterField != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // Field 2 is a typed list whose elements are built by zac.CREATOR; if
                        // absent, entries stays null when passed to newStringToIntConverter.
                        entries = ParcelReader.readTypedList(parcel, readInt, zac.CREATOR);
                    }
                }
                ParcelReader.checkEnd(converterEnd, parcel);
                return ConverterParcels.newStringToIntConverter(version, entries);
            case 1:
                int queryEnd = ParcelReader.readHeader(parcel);
                zzr query = null;
                String str = null;
                SortOrder sortOrder = null;
                ArrayList stringList = null;
                ArrayList arrayList = null;
                boolean bool = false;
                boolean bool2 = false;
                while (parcel.dataPosition() < queryEnd) {
                    int readInt2 = parcel.readInt();
                    // Unlike the other branches, an inner switch picks the field; each case ends
                    // with break, so exactly one read or skip runs per field.
                    switch ((char) readInt2) {
                        case 1:
                            query = (zzr) ParcelReader.readParcelable(parcel, readInt2, zzr.CREATOR);
                            break;
                        // Id 2 shares the skip path with unknown ids, so its data is consumed and
                        // not stored.
                        case 2:
                        default:
                            ParcelReader.skipField(readInt2, parcel);
                            break;
                        case 3:
                            str = ParcelReader.readString(readInt2, parcel);
                            break;
                        case 4:
                            sortOrder = (SortOrder) ParcelReader.readParcelable(parcel, readInt2, SortOrder.CREATOR);
                            break;
                        case 5:
                            stringList = ParcelReader.readStringList(readInt2, parcel);
                            break;
                        case 6:
                            bool = ParcelReader.readBoolean(readInt2, parcel);
                            break;
                        case 7:
                            arrayList = ParcelReader.readTypedList(parcel, readInt2, DriveSpace.CREATOR);
                            break;
                        case 8:
                            bool2 = ParcelReader.readBoolean(readInt2, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(queryEnd, parcel);
                // Arguments follow field ids 1 and 3 to 8. Fields that never appear stay null, or
                // false for the two booleans.
                return new Query(query, str, sortOrder, stringList, bool, arrayList, bool2);
            case 2:
                int requestEnd = ParcelReader.readHeader(parcel);
                ArrayList arrayList2 = null;
                Integer num = null;
                Double d = null;
                Uri uri = null;
                byte[] bytes = null;
                ChannelIdValue channelIdValue = null;
                String str2 = null;
                while (parcel.dataPosition() < requestEnd) {
                    int readInt3 = parcel.readInt();
                    // Ids 2 to 8 are stored; id 1 and any unknown id go to the skip call in the
                    // default case.
                    switch ((char) readInt3) {
                        case 2:
                            num = ParcelReader.readInteger(readInt3, parcel);
                            break;
                        case 3:
                            d = ParcelReader.readDouble(readInt3, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.readParcelable(parcel, readInt3, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = ParcelReader.readByteArray(readInt3, parcel);
                            break;
                        case 6:
                            // Id 6 is a list of RegisteredKey objects, each built by
                            // RegisteredKey.CREATOR.
                            arrayList2 = ParcelReader.readTypedList(parcel, readInt3, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReader.readParcelable(parcel, readInt3, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            str2 = ParcelReader.readString(readInt3, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt3, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(requestEnd, parcel);
                // Arguments are in field-id order, 2 through 8; num and d are boxed, so a missing
                // field gives null, not 0.
                return U2fParcels.newSignRequestParams(num, d, uri, bytes, arrayList2, channelIdValue, str2);
            case 3:
                int resultEnd = ParcelReader.readHeader(parcel);
                zaad zatValue = null;
                while (parcel.dataPosition() < resultEnd) {
                    int readInt4 = parcel.readInt();
                    char resultField = (char) readInt4;
                    // Nested tests check id 1 first, then id 2, and send any other id to the skip
                    // call.
                    if (resultField != 1) {
                        if (resultField != 2) {
                            ParcelReader.skipField(readInt4, parcel);
                        } else {
                            zatValue = (zaad) ParcelReader.readParcelable(parcel, readInt4, zaad.CREATOR);
                        }
                    } else {
                        // Writes the shared i declared above the switch, which is why that
                        // variable exists outside this case.
                        i = ParcelReader.readInt(readInt4, parcel);
                    }
                }
                ParcelReader.checkEnd(resultEnd, parcel);
                return SignInParcels.newZai(i, zatValue);
            case 4:
                // Creates a new entry without reading from the parcel, so the parcel position does
                // not move for this kind.
                return new ProfileImageEditorFragment.BackStackEntry();
            default:
                // There is no header or field id here, so the two strings and the int are read by
                // position and must match the write order exactly, which is also the constructor
                // order: name, code, country code.
                String regionText = parcel.readString();
                String regionText2 = parcel.readString();
                int regionNumber = parcel.readInt();
                return new Region(regionText, regionText2, regionNumber);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must stay aligned with createFromParcel; kind 3 is built through SignInParcels.newZai
        // and gets a zai array.
        switch (kind) {
            case 0:
                return new StringToIntConverter[i];
            case 1:
                return new Query[i];
            case 2:
                return new SignRequestParams[i];
            case 3:
                return new zai[i];
            case 4:
                return new ProfileImageEditorFragment.BackStackEntry[i];
            default:
                return new Region[i];
        }
    }
}
