package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.CommonParcels;
import com.google.android.gms.common.zzr;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;

/**
 * Parcel creator whose produced type is chosen by {@link #type}.
 */
public final class TypeParcelCreator implements Parcelable.Creator {
    /**
     * 0 builds zzr and any other value builds PublicKeyCredentialType. newArray must follow the
     * same mapping.
     */
    public final int type;

    public TypeParcelCreator(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                int validate = i2.c_2.x(parcel);
                boolean z = false;
                String str = null;
                int i = 0;
                int i1 = 0;
                while (parcel.dataPosition() < validate) {
                    int readInt = parcel.readInt();
                    // the low 16 bits of the header are the field id
                    switch ((char) readInt) {
                        case 0x01:
                            z = i2.c_2.n(readInt, parcel);
                            break;
                        case 0x02:
                            str = i2.c_2.g(readInt, parcel);
                            break;
                        case 0x03:
                            i = i2.c_2.r(readInt, parcel);
                            break;
                        case 0x04:
                            i1 = i2.c_2.r(readInt, parcel);
                            break;
                        default:
                            i2.c_2.w(readInt, parcel);
                            break;
                    }
                }
                i2.c_2.l(validate, parcel);
                // The constructor follows the id order: the boolean from id 1, the string from id
                // 2, then the ints from ids 3 and 4; the long of id 5 is not read and stays 0.
                return CommonParcels.newZzr(z, str, i, i1, 0L);
            default:
                // This branch reads one bare string with no header or end bound. The writer must
                // write exactly that.
                String readString = parcel.readString();
                try {
                    return PublicKeyCredentialType.fromString(readString);
                } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
                    // createFromParcel cannot throw checked exceptions, so a string that
                    // fromString rejects surfaces as an unchecked RuntimeException.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzr[i];
            default:
                return new PublicKeyCredentialType[i];
        }
    }
}
