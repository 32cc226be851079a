/*
 * Rebuilds one of four object types from a Parcel, with the type fixed by the kind given to the
 * constructor. Kind 0 walks header-tagged fields up to an end position and keeps only field 1. The
 * other kinds read bare values in the order they were written. newArray follows the same kind
 * mapping as createFromParcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.sellerex.id.model.AccountId;
import app.authentication.AuthenticationFragment;
import com.sellerex.id.ui.ingamechat.ChatFragment;

import app.parcel.reader.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class AccountParcelCreator implements Parcelable.Creator {
    /**
     * 0, 1 and 2 have their own branches in both methods; every other value, negatives included,
     * takes the default branch.
     */
    public final int kind;

    public AccountParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // z starts true so only a zero byte in kind 2 clears it; i2 stays 0 when kind 0 has no
        // field 1.
        boolean z = true;
        int i2 = 0;
        switch (kind) {
            case 0:
                int end =
                        ParcelReader.readObjectEnd(
                                parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field number, so
                    // 0x00050001 counts as field 1. The loop ends only if skipField moves the
                    // position past an unknown field.
                    if ((char)
                            header
                            != 1) {
                        ParcelReader.skipField(
                                header, parcel);
                        continue;
                    }
                    // A repeated field 1 overwrites the earlier value, so the last one wins.
                    i2 =
                            ParcelReader
                                    .readInt(
                                            header,
                                            parcel);
                }
                ParcelReader.ensureAtEnd(
                        end, parcel);
                return IdentityParcels.newGetPhoneNumberHintIntentRequest(
                        i2);
            case 1:
                // Throws when the parcel is null, and checkNotNull does the same for a null
                // string, so AccountId never receives null.
                Intrinsics.checkNotNullParameter(parcel, "source");
                String readString =
                        parcel.readString();
                Intrinsics.checkNotNull(readString);
                return new AccountId(readString);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "source");
                // Any nonzero byte, such as 1 or -1, leaves z true.
                if (
                        parcel.readByte()
                                == 0) {
                    z = false;
                }
                return new AuthenticationFragment.BackStackEntry(
                        z);
            default:
                Intrinsics.checkNotNullParameter(parcel, "source");
                String readString2 =
                        parcel.readString();
                Intrinsics.checkNotNull(readString2);
                return new ChatFragment.BackStackEntry(
                        readString2);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new GetPhoneNumberHintIntentRequest[i];
            case 1:
                return new AccountId[i];
            case 2:
                return new AuthenticationFragment.BackStackEntry[i];
            default:
                return new ChatFragment.BackStackEntry[i];
        }
    }
}
