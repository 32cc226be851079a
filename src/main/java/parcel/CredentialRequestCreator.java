/*
 * Rebuilds one of three types from a Parcel, chosen by the type fixed at construction. For the two
 * field-based types, createFromParcel first reads an object header that gives the end position. It
 * then loops over tagged fields up to that position, dispatching on the id in each tag's low 16
 * bits and skipping ids it does not know. Absent fields keep their null, false or 0 defaults, and
 * a repeated id overwrites the earlier value. The third type hands the whole read to
 * BadgeState.State's own creator, and newArray follows the same type mapping.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsParcels;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.material.badge.BadgeState;

import parcelio.ParcelReader;

/**
 * Type 0 reads CredentialRequest, 1 reads zzag, and any other value reads a
 * BadgeState.State.
 */
public final class CredentialRequestCreator implements Parcelable.Creator {

    /**
     * Set once at construction; it picks the branch in both newArray and createFromParcel.
     */
    public final int type;

    public CredentialRequestCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // Must map types the same way as createFromParcel so that arrays match the objects
        // created.
        switch (this.type) {
            case 0:
                return new CredentialRequest[size];
            case 1:
                return new zzag[size];
            default:
                return new BadgeState.State[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The returned value is the parcel position where this object ends, and the loop
                // below stops there.
                int end = ParcelReader.readHeader(parcel);
                String[] accountTypes = null;
                CredentialPickerConfig credentialPickerConfig = null;
                CredentialPickerConfig credentialHintPickerConfig = null;
                String serverClientId = null;
                String idTokenNonce = null;
                int versionCode = 0;
                boolean passwordLoginSupported = false;
                boolean idTokenRequested = false;
                boolean requireUserMediation = false;

                // Fields are read by their id until the end of the object.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the tag as the field id, while
                    // the full tag is still handed to the reader.
                    switch ((char) header) {
                        case 1:
                            passwordLoginSupported = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            accountTypes = ParcelReader.readStringArray(header, parcel);
                            break;
                        case 3:
                            credentialPickerConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            credentialHintPickerConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            idTokenRequested = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            serverClientId = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            idTokenNonce = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            requireUserMediation = ParcelReader.readBoolean(header, parcel);
                            break;
                        // Id 1000 carries the version code, kept apart from the field ids 1 to 8.
                        case 1000:
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            // Ids without a case go through skipField so the loop moves past them
                            // instead of reading their data as the next tag.
                            ParcelReader.skipField(header, parcel);
                    }
                }

                // Called only after the loop has reached end, with that same end value.
                ParcelReader.ensureAtEnd(end, parcel);
                // Argument order differs from id order: versionCode comes first, then
                // passwordLoginSupported, accountTypes, the two picker configs and the remaining
                // fields.
                return CredentialsParcels.newCredentialRequest(versionCode, passwordLoginSupported, accountTypes, credentialPickerConfig,
                        credentialHintPickerConfig, idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
            }
            case 1: {
                // Only id 1 carries the string. Without it, zzag gets null.
                String value = null;
                int end = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readString(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new zzag(value);
            }
            default:
                // State reads the parcel itself, so no header or field ids are used here.
                return BadgeState.State.CREATOR.createFromParcel(parcel);
        }
    }
}
