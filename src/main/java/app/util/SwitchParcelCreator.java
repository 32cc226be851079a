/*
 * Rebuilds either a zzp (type 0) or a PublicKeyCredentialRpEntity (any other type) from a Parcel.
 * Both branches loop over headed fields while dataPosition is below the value from i2.c_2.x. They
 * store recognised ids into locals that default to null or false, pass other ids to i2.c_2.w, and
 * call i2.c_2.l with that value before constructing.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.CommonParcels;
import com.google.android.gms.common.zzp;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

/**
 * Parcel creator whose produced type is chosen by {@link #type}.
 */
public final class SwitchParcelCreator implements Parcelable.Creator {
    /**
     * 0 builds zzp and any other value builds PublicKeyCredentialRpEntity. newArray must follow
     * the same mapping.
     */
    public final int type;

    public SwitchParcelCreator(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                int validate = i2.c_2.x(parcel);
                String str = null;
                IBinder iBinder = null;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                while (parcel.dataPosition() < validate) {
                    int readInt = parcel.readInt();
                    // the low 16 bits of the header are the field id
                    switch ((char) readInt) {
                        case 0x01:
                            str = i2.c_2.g(readInt, parcel);
                            break;
                        case 0x02:
                            z = i2.c_2.n(readInt, parcel);
                            break;
                        case 0x03:
                            z2 = i2.c_2.n(readInt, parcel);
                            break;
                        case 0x04:
                            iBinder = i2.c_2.q(readInt, parcel);
                            break;
                        // Id 5 is a third boolean. For a header of 0x00040005, the char cast keeps
                        // 0x0005 and lands here.
                        case 0x05:
                            z3 = i2.c_2.n(readInt, parcel);
                            break;
                        default:
                            i2.c_2.w(readInt, parcel);
                            break;
                    }
                }
                i2.c_2.l(validate, parcel);
                // The arguments follow id order 1 to 5. The last two arguments are fixed at false
                // and are not read from the parcel.
                return CommonParcels.newZzp(str, z, z2, iBinder, z3, false, false);
            default:
                // This branch reads only ids 2, 3 and 4. An id-1 field, like any other unlisted
                // id, goes to i2.c_2.w and leaves no trace in the result.
                int validate2 = i2.c_2.x(parcel);
                String str2 = null;
                String str3 = null;
                String str4 = null;
                while (parcel.dataPosition() < validate2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 0x02:
                            str2 = i2.c_2.g(readInt2, parcel);
                            break;
                        case 0x03:
                            str3 = i2.c_2.g(readInt2, parcel);
                            break;
                        case 0x04:
                            str4 = i2.c_2.g(readInt2, parcel);
                            break;
                        default:
                            i2.c_2.w(readInt2, parcel);
                            break;
                    }
                }
                i2.c_2.l(validate2, parcel);
                // The strings go to the constructor in id order 2, 3, 4, and a field missing from
                // the parcel passes null.
                return new PublicKeyCredentialRpEntity(str2, str3, str4);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors createFromParcel: type 0 gives zzp arrays, and every other type gives
        // PublicKeyCredentialRpEntity arrays.
        switch (this.type) {
            case 0:
                return new zzp[i];
            default:
                return new PublicKeyCredentialRpEntity[i];
        }
    }
}
