/*
 * Rebuilds one of four object types from a Parcel, selected by the type value fixed at
 * construction. For the first three types, createFromParcel walks headed fields while dataPosition
 * is below the value from i2.c_2.x. It stores each recognised field id in a local, hands every
 * other id to i2.c_2.w, and then calls i2.c_2.l with that value before constructing the result.
 * The last type reads a Uri directly, with no header loop. newArray returns an array of the same
 * type that createFromParcel produces for that type value.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.CommonParcels;
import com.google.android.gms.common.zzt;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.games.internal.zzbq;
import com.sellerex.id.ui.customprofileimage.ProfileImageCropFragment;

/**
 * Parcel creator whose produced type is chosen by {@link #type}.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * 0 builds zzt, 1 builds PublicKeyCredentialUserEntity, and 2 builds zzbq. Any other value
     * builds ProfileImageCropFragment.BackStackEntry. newArray must follow the same mapping.
     */
    public final int type;

    public MultiParcelCreator(int i) {
        type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Locals start as null or false, so a field id absent from the parcel leaves that
                // default in the result.
                int validate = i2.c_2.x(parcel);
                IBinder iBinder = null;
                boolean z = false;
                boolean z2 = false;
                String str = null;
                while (parcel.dataPosition() < validate) {
                    int readInt = parcel.readInt();
                    // the low 16 bits of the header are the field id
                    switch ((char) readInt) {
                        case 0x01:
                            str = i2.c_2.g(readInt, parcel);
                            break;
                        case 0x02:
                            iBinder = i2.c_2.q(readInt, parcel);
                            break;
                        // Example: a header int of 0x00040003 casts to char 0x0003 and lands here;
                        // the high 16 bits play no part in the choice.
                        case 0x03:
                            z = i2.c_2.n(readInt, parcel);
                            break;
                        case 0x04:
                            z2 = i2.c_2.n(readInt, parcel);
                            break;
                        // Unrecognised ids, such as 0x05 in this layout, set no local and are
                        // passed to i2.c_2.w.
                        default:
                            i2.c_2.w(readInt, parcel);
                            break;
                    }
                }
                i2.c_2.l(validate, parcel);
                // The arguments follow id order: the id 1 string, the id 2 binder, then the id 3
                // and id 4 booleans.
                return CommonParcels.newZzt(str, iBinder, z, z2);
            case 1:
                int validate2 = i2.c_2.x(parcel);
                String str2 = null;
                String str3 = null;
                String str4 = null;
                byte[] bArr = null;
                while (parcel.dataPosition() < validate2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        // This layout has no id 1, so an id-1 field falls to the default branch.
                        case 0x02:
                            bArr = i2.c_2.d(readInt2, parcel);
                            break;
                        case 0x03:
                            str2 = i2.c_2.g(readInt2, parcel);
                            break;
                        case 0x04:
                            str3 = i2.c_2.g(readInt2, parcel);
                            break;
                        case 0x05:
                            str4 = i2.c_2.g(readInt2, parcel);
                            break;
                        default:
                            i2.c_2.w(readInt2, parcel);
                            break;
                    }
                }
                i2.c_2.l(validate2, parcel);
                // The byte array from id 2 comes first, then the strings from ids 3, 4 and 5.
                return new PublicKeyCredentialUserEntity(bArr, str2, str3, str4);
            case 2:
                int validate3 = i2.c_2.x(parcel);
                Bundle bundle = null;
                IBinder iBinder2 = null;
                while (parcel.dataPosition() < validate3) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case 0x01:
                            bundle = i2.c_2.c(readInt3, parcel);
                            break;
                        case 0x02:
                            iBinder2 = i2.c_2.q(readInt3, parcel);
                            break;
                        default:
                            i2.c_2.w(readInt3, parcel);
                            break;
                    }
                }
                i2.c_2.l(validate3, parcel);
                // The constructor order is the reverse of id order: the binder from id 2 comes
                // before the bundle from id 1.
                return new zzbq(iBinder2, bundle);
            default:
                // Any type other than 0, 1 or 2 lands here, for example 7. The parcel is read as a
                // bare Uri through Uri.CREATOR and wrapped.
                return 
                    new ProfileImageCropFragment.BackStackEntry(
                            Uri.CREATOR.createFromParcel(parcel));
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must match the switch in createFromParcel, including the default, so the arrays can hold
        // the objects it creates.
        switch (this.type){
            case 0:
                return new zzt[i];
            case 1:
                return new PublicKeyCredentialUserEntity[i];
            case 2:
                return new zzbq[i];
            default:
                return new ProfileImageCropFragment.BackStackEntry[i];
        }

    }
}
