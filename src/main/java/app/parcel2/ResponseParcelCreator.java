/*
 * Rebuilds one of four parcelable objects from a Parcel, selected by the constructor's kind. Each
 * branch reads a header that marks where the object's data ends, loops over tagged fields until
 * the parcel position reaches that end, storing known ids and skipping unknown ones, then checks
 * the end and builds the object from the collected values. newArray returns arrays of the matching
 * type for the same kind.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zaaf;
import com.google.android.gms.common.server.converter.ConverterParcels;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.zzf;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zak;

import parcel.ParcelReader;

import java.util.ArrayList;

// One creator shared by several parcelable types; kind selects the type.
public final class ResponseParcelCreator implements Parcelable.Creator {

    /**
     * Set once; 0, 1 and 2 select the first three branches, and every other value falls to the
     * default branch in both methods.
     */
    public final int kind;

    public ResponseParcelCreator(int i) {
        kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                int entryEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                String str = null;
                // Fields 1 and 3 are both ints, told apart only by id; each stays 0 if its field
                // is absent.
                int intValue = 0;
                while (parcel.dataPosition() < entryEnd) {
                    int readInt = parcel.readInt();
                    char entryField = (char) readInt;
                    if (entryField == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (entryField == 2) {
                        str = ParcelReader.readString(readInt, parcel);
                    } else if (entryField != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // Reached only for id 3, because ids 1 and 2 are matched earlier and every
                        // other id goes to the skip call.
                        intValue = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.checkEnd(entryEnd, parcel);
                return ConverterParcels.newZac(version, str, intValue);
            case 1:
                int orderEnd = ParcelReader.readHeader(parcel);
                ArrayList arrayList = null;
                boolean bool = false;
                while (parcel.dataPosition() < orderEnd) {
                    int readInt2 = parcel.readInt();
                    char orderField = (char) readInt2;
                    if (orderField == 1) {
                        // Field 1 is a list whose elements are built by zzf.CREATOR; if absent,
                        // SortOrder receives null.
                        arrayList = ParcelReader.readTypedList(parcel, readInt2, zzf.CREATOR);
                    } else if (orderField != 2) {
                        ParcelReader.skipField(readInt2, parcel);
                    } else {
                        // The boolean defaults to false when field 2 is missing.
                        bool = ParcelReader.readBoolean(readInt2, parcel);
                    }
                }
                ParcelReader.checkEnd(orderEnd, parcel);
                return new SortOrder(arrayList, bool);
            case 2:
                int responseEnd = ParcelReader.readHeader(parcel);
                byte[] bytes = null;
                String str2 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                while (parcel.dataPosition() < responseEnd) {
                    int readInt3 = parcel.readInt();
                    char responseField = (char) readInt3;
                    // Nested tests match ids 2, 3, 4 and 5 in turn; id 1 and unknown ids reach the
                    // skip call.
                    if (responseField != 2) {
                        if (responseField != 3) {
                            if (responseField != 4) {
                                if (responseField != 5) {
                                    ParcelReader.skipField(readInt3, parcel);
                                } else {
                                    bytes3 = ParcelReader.readByteArray(readInt3, parcel);
                                }
                            } else {
                                bytes2 = ParcelReader.readByteArray(readInt3, parcel);
                            }
                        } else {
                            str2 = ParcelReader.readString(readInt3, parcel);
                        }
                    } else {
                        bytes = ParcelReader.readByteArray(readInt3, parcel);
                    }
                }
                ParcelReader.checkEnd(responseEnd, parcel);
                // The three byte arrays come from fields 2, 4 and 5, and the string from field 3,
                // in id order; missing fields stay null.
                return new SignResponseData(bytes, str2, bytes2, bytes3);
            default:
                int resultEnd = ParcelReader.readHeader(parcel);
                int resultVersion = 0;
                ConnectionResult connectionResult = null;
                zaaf zavValue = null;
                while (parcel.dataPosition() < resultEnd) {
                    int readInt4 = parcel.readInt();
                    char resultField = (char) readInt4;
                    // Id 1 is the version int, id 2 a ConnectionResult and id 3 a zaaf, each
                    // nested object built by its own CREATOR.
                    if (resultField != 1) {
                        if (resultField != 2) {
                            if (resultField != 3) {
                                ParcelReader.skipField(readInt4, parcel);
                            } else {
                                zavValue = (zaaf) ParcelReader.readParcelable(parcel, readInt4, zaaf.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, readInt4, ConnectionResult.CREATOR);
                        }
                    } else {
                        resultVersion = ParcelReader.readInt(readInt4, parcel);
                    }
                }
                ParcelReader.checkEnd(resultEnd, parcel);
                // A missing version field leaves resultVersion at 0, and missing nested objects
                // are passed as null.
                return SignInParcels.newZak(resultVersion, connectionResult, zavValue);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must match createFromParcel; kind 0 is built through newZac and gets a zac array.
        switch (kind) {
            case 0:
                return new zac[i];
            case 1:
                return new SortOrder[i];
            case 2:
                return new SignResponseData[i];
            default:
                return new zak[i];
        }
    }
}
