/*
 * Rebuilds a CredentialPickerConfig (type 0), a GoogleThirdPartyPaymentExtension (type 1) or a
 * DonateFragment.BackStackEntry (any other type) from a Parcel. The first two read a header giving
 * the end position, then read tagged fields up to it, switching on the id in each tag's low 16
 * bits and skipping unknown ids. Absent fields keep false or 0. The third reads one nested
 * Parcelable directly, with no header or field ids.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialsParcels;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.sellerex.id.model.IdSystem;
import com.sellerex.id.ui.game.donate.DonateFragment;

import parcelio.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class PickerConfigCreator implements Parcelable.Creator {

    /**
     * Set at construction and used by both methods to pick the target type.
     */
    public final int type;

    public PickerConfigCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // Keep in step with createFromParcel so that array and object types agree for the same
        // type value.
        switch (this.type) {
            case 0:
                return new CredentialPickerConfig[size];
            case 1:
                return new GoogleThirdPartyPaymentExtension[size];
            default:
                return new DonateFragment.BackStackEntry[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                boolean showAddAccountButton = false;
                boolean showCancelButton = false;
                boolean forNewAccount = false;
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                int prompt = 0;

                // Fields are read by their id until the end of the object.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            showAddAccountButton = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            showCancelButton = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            forNewAccount = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            prompt = ParcelReader.readInt(header, parcel);
                            break;
                        // Id 1000 holds the version code, separate from the field ids 1 to 4.
                        case 1000:
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order differs from id order: versionCode comes before the three flags
                // and prompt after them.
                return CredentialsParcels.newCredentialPickerConfig(versionCode, showAddAccountButton, showCancelButton, forNewAccount, prompt);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 sets the flag; it stays false when absent, and a repeated id keeps
                    // the last value.
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new GoogleThirdPartyPaymentExtension(value);
            }
            default:
                // Throws if parcel is null, before anything is read.
                Intrinsics.checkNotNullParameter(parcel, "source");
                // IdSystem's class loader is passed so the nested Parcelable's class can be
                // resolved, and the result is cast to IdSystem before it is wrapped.
                return new DonateFragment.BackStackEntry((IdSystem) parcel.readParcelable(IdSystem.class.getClassLoader()));
        }
    }
}
