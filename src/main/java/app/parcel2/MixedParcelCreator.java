/*
 * Rebuilds one of three parcelable objects from a Parcel, with the kind passed to the constructor
 * choosing which one. Each branch reads a header that gives the position where the object's data
 * ends, then reads tagged fields until the parcel reaches that position, keeping known ids and
 * skipping all others, and checks the end before building the object. newArray uses the same
 * kind-to-type mapping as createFromParcel.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.ConverterParcels;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.signin.internal.zag;

import parcel.ParcelReader;

import java.util.ArrayList;

// One creator shared by several parcelable types; kind selects the type.
public final class MixedParcelCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor; 0 and 1 pick the first two branches, and every other value,
     * negatives included, goes to the default branch in both methods.
     */
    public final int kind;

    public MixedParcelCreator(int i) {
        kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                int converterEnd = ParcelReader.readHeader(parcel);
                int version = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < converterEnd) {
                    // Each field starts with one int; the char cast keeps only its low 16 bits as
                    // the field id, so a header int of 0x00040002 gives id 2. The whole int, not
                    // just the id, is passed to the read and skip calls.
                    int readInt = parcel.readInt();
                    char converterField = (char) readInt;
                    if (converterField == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (converterField != 2) {
                        // Unknown ids are skipped rather than rejected; if field 1 or 2 never
                        // appears, version stays 0 or converter stays null.
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        converter = (StringToIntConverter) ParcelReader.readParcelable(parcel, readInt, StringToIntConverter.CREATOR);
                    }
                }
                // Runs once the loop has stopped, with the same end value that bounded the loop.
                ParcelReader.checkEnd(converterEnd, parcel);
                return ConverterParcels.newZaa(version, converter);
            case 1:
                int keyEnd = ParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                KeyHandle keyHandle = null;
                while (parcel.dataPosition() < keyEnd) {
                    int readInt2 = parcel.readInt();
                    char keyField = (char) readInt2;
                    if (keyField == 2) {
                        // Fields 2, 3 and 4 are passed to RegisteredKey in id order, and any field
                        // that is absent stays null.
                        keyHandle = (KeyHandle) ParcelReader.readParcelable(parcel, readInt2, KeyHandle.CREATOR);
                    } else if (keyField == 3) {
                        str2 = ParcelReader.readString(readInt2, parcel);
                    } else if (keyField != 4) {
                        ParcelReader.skipField(readInt2, parcel);
                    } else {
                        str = ParcelReader.readString(readInt2, parcel);
                    }
                }
                ParcelReader.checkEnd(keyEnd, parcel);
                return new RegisteredKey(keyHandle, str2, str);
            default:
                int listEnd = ParcelReader.readHeader(parcel);
                ArrayList list = null;
                String str3 = null;
                while (parcel.dataPosition() < listEnd) {
                    int readInt3 = parcel.readInt();
                    char listField = (char) readInt3;
                    if (listField == 1) {
                        // If field 1 is absent, the list stays null and zag receives null.
                        list = ParcelReader.readStringList(readInt3, parcel);
                    } else if (listField != 2) {
                        ParcelReader.skipField(readInt3, parcel);
                    } else {
                        str3 = ParcelReader.readString(readInt3, parcel);
                    }
                }
                ParcelReader.checkEnd(listEnd, parcel);
                // Arguments are in id order: the list from field 1 comes first and the string from
                // field 2 second.
                return new zag(list, str3);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must map each kind to the same type that createFromParcel builds for it; kind 0 is built
        // through newZaa and gets a zaa array.
        switch (kind) {
            case 0:
                return new zaa[i];
            case 1:
                return new RegisteredKey[i];
            default:
                return new zag[i];
        }
    }
}
