/*
 * Rebuilds a Credential, a WebImage or a one-flag zzad from a Parcel, with the target picked by
 * the type fixed at construction. Each branch reads an object header that yields the end position,
 * then reads tagged fields up to it. It switches on the id in the low 16 bits of each tag and
 * skips ids it has no case for. Fields that are not present keep their initial null, false or 0,
 * and a repeated id leaves the last value read. After the loop each branch calls ensureAtEnd with
 * the same end before building its result.
 */
package parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsParcels;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.fido.fido2.api.common.zzad;

import parcelio.ParcelReader;

import java.util.ArrayList;

/**
 * One creator serves three parcel types, chosen by type: 0 reads Credential, 1 reads WebImage, and
 * any other value reads zzad.
 */
public final class CredentialWebImageCreator implements Parcelable.Creator {

    /**
     * Chooses the branch in both methods and never changes after construction.
     */
    public final int type;

    public CredentialWebImageCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // Keep this mapping in step with createFromParcel; every value other than 0 or 1, such as
        // 2 or -1, falls to the zzad array.
        switch (this.type) {
            case 0:
                return new Credential[size];
            case 1:
                return new WebImage[size];
            default:
                return new zzad[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = ParcelReader.readHeader(parcel);
                String id = null;
                String name = null;
                Uri profilePictureUri = null;
                // Filled by readTypedList with IdToken.CREATOR, and stays null when id 4 is
                // absent.
                ArrayList idTokens = null;
                String password = null;
                String accountType = null;
                String givenName = null;
                String familyName = null;

                // Fields are read by their id until the end of the object.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 7 and 8 have no case here, so they go to skipField like any unknown id.
                    switch ((char) header) {
                        case 1:
                            id = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            // Nested objects are read through the CREATOR passed in, here Uri's.
                            profilePictureUri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            idTokens = ParcelReader.readTypedList(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            password = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            accountType = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            givenName = ParcelReader.readString(header, parcel);
                            break;
                        case 10:
                            familyName = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow id order: ids 1 through 6, then 9 and 10.
                return CredentialsParcels.newCredential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                Uri url = null;
                int width = 0;
                int height = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // For WebImage, ids 1 to 4 hold versionCode, url, width and height; width and
                    // height stay 0 when absent.
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            url = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 3:
                            width = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            height = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new WebImage(url, width, height);
            }
            default: {
                boolean value = false;
                int end = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Any id other than 1 is skipped; if id 1 appears twice, the later flag wins.
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new zzad(value);
            }
        }
    }
}
