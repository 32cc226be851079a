package i2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable field reader under its short names, with the field header first and the parcel
 * second. Every member hands over to {@link SafeParcelReader}.
 */
public final class c_2 {
    private c_2() {
    }

    /** Reads the object header and returns the position where this object's data ends. */
    public static int x(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Fails unless the parcel stands exactly at {@code end}. */
    public static void l(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** Skips a field whose id is not known. */
    public static void w(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static String g(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean n(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int r(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static IBinder q(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static byte[] d(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle c(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }
}
