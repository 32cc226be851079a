package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.ConverterParcels;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.signin.internal.zag;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

// One creator shared by several parcelable types; kind selects the type.
public final class MixedParcelCreator implements Parcelable.Creator {

    /**
     * Picks the type to build: 0 builds zaa, 1 builds RegisteredKey, and any other value builds
     * zag. newArray uses the same mapping, so both switches must change together.
     */
    public final int kind;

    public MixedParcelCreator(int i) {
        kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // validateObjectHeader gives the position where this object's data ends, and the loop reads
                // fields until it reaches that position.
                int converterEnd = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < converterEnd) {
                    int readInt = parcel.readInt();
                    // Only the low 16 bits of the header select the field, so a header of
                    // 0x00080001 reads as field 1. The full header is still passed to the reader.
                    char converterField = (char) readInt;
                    if (converterField == 1) {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    } else if (converterField != 2) {
                        // Unknown ids are read past rather than rejected, so extra fields from the
                        // writer do not break reading.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        converter = (StringToIntConverter) SafeParcelReader.createParcelable(parcel, readInt, StringToIntConverter.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, converterEnd);
                return ConverterParcels.newZaa(version, converter);
            case 1:
                int keyEnd = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                // A field missing from the parcel leaves its value null here. A repeated id
                // overwrites the earlier value.
                KeyHandle keyHandle = null;
                while (parcel.dataPosition() < keyEnd) {
                    int readInt2 = parcel.readInt();
                    char keyField = (char) readInt2;
                    if (keyField == 2) {
                        keyHandle = (KeyHandle) SafeParcelReader.createParcelable(parcel, readInt2, KeyHandle.CREATOR);
                    } else if (keyField == 3) {
                        str2 = SafeParcelReader.createString(parcel, readInt2);
                    } else if (keyField != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt2);
                    } else {
                        // Field 4 fills str, the constructor's last argument, while field 3 fills
                        // str2 ahead of it. Field ids and argument order do not match.
                        str = SafeParcelReader.createString(parcel, readInt2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, keyEnd);
                return new RegisteredKey(keyHandle, str2, str);
            default:
                int listEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                String str3 = null;
                while (parcel.dataPosition() < listEnd) {
                    int readInt3 = parcel.readInt();
                    char listField = (char) readInt3;
                    if (listField == 1) {
                        list = SafeParcelReader.createStringList(parcel, readInt3);
                    } else if (listField != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt3);
                    } else {
                        str3 = SafeParcelReader.createString(parcel, readInt3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, listEnd);
                // Arguments are in id order: the list from field 1 comes first and the string from
                // field 2 second.
                return new zag(list, str3);
        }
    }

    @Override
    public final Object[] newArray(int i) {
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
