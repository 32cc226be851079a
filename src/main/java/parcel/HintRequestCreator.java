/*
 * Rebuilds either a HintRequest or a PublicKeyCredentialCreationOptions from a Parcel, chosen by
 * the type fixed at construction. Type 0 gives the hint request, and every other value gives the
 * creation options. Both branches follow one pattern: read the object header to get the end
 * position, then loop over tagged fields until that position. Each tag's id comes from its low 16
 * bits, and ids without a case are skipped. Values start as null, false or 0, so absent fields
 * reach the factory methods in that state, and a repeated id keeps the last value read.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialsParcels;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import parcelio.ParcelReader;

import java.util.ArrayList;

public final class HintRequestCreator implements Parcelable.Creator {

    /**
     * Set once; it selects the branch in both newArray and createFromParcel.
     */
    public final int type;

    public HintRequestCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // Any type other than 0 yields a creation-options array, matching the default branch of
        // createFromParcel.
        switch (this.type) {
            case 0:
                return new HintRequest[size];
            default:
                return new PublicKeyCredentialCreationOptions[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // end marks where this object's fields stop; the loop stops at it so reading does
                // not run into data after this object.
                int end = ParcelReader.readHeader(parcel);
                CredentialPickerConfig hintPickerConfig = null;
                String[] accountTypes = null;
                String serverClientId = null;
                String idTokenNonce = null;
                int versionCode = 0;
                boolean emailAddressIdentifierSupported = false;
                boolean phoneNumberIdentifierSupported = false;
                boolean idTokenRequested = false;

                // Fields are read by their id until the end of the object.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps the low 16 bits of the tag as the field id, while the full
                    // tag is still handed to the reader.
                    switch ((char) header) {
                        case 1:
                            hintPickerConfig = (CredentialPickerConfig) ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            emailAddressIdentifierSupported = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            phoneNumberIdentifierSupported = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            accountTypes = ParcelReader.readStringArray(header, parcel);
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
                        // The version code sits at id 1000, apart from the field ids 1 to 7.
                        case 1000:
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments are in constructor order, not id order: versionCode comes first, then
                // hintPickerConfig (id 1) and the two identifier flags (ids 2 and 3).
                return CredentialsParcels.newHintRequest(versionCode, hintPickerConfig, emailAddressIdentifierSupported,
                        phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                PublicKeyCredentialRpEntity rp = null;
                PublicKeyCredentialUserEntity user = null;
                byte[] challenge = null;
                // Both lists are filled by readTypedList with the element CREATOR, and stay null
                // when their id is absent.
                ArrayList parameters = null;
                // Boxed types let an absent timeout or request id stay null rather than 0, which a
                // primitive could not express.
                Double timeoutSeconds = null;
                ArrayList excludeList = null;
                AuthenticatorSelectionCriteria authenticatorSelection = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String attestationConveyancePreference = null;
                AuthenticationExtensions authenticationExtensions = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This branch has no case for id 1, so a field with that id is skipped; its
                    // fields start at id 2.
                    switch ((char) header) {
                        case 2:
                            rp = (PublicKeyCredentialRpEntity) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            user = (PublicKeyCredentialUserEntity) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            // The challenge is read as a raw byte array and handed on as read.
                            challenge = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            parameters = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            timeoutSeconds = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            excludeList = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelection = (AuthenticatorSelectionCriteria) ParcelReader.readParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            attestationConveyancePreference = ParcelReader.readString(header, parcel);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            // Ids without a case go to skipField so the loop stays aligned on the
                            // next tag.
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // The eleven fields read here fill the first eleven arguments, and the last four
                // are always passed as null.
                return Fido2Parcels.newPublicKeyCredentialCreationOptions(rp, user, challenge, parameters, timeoutSeconds, excludeList,
                        authenticatorSelection, requestId, tokenBinding, attestationConveyancePreference, authenticationExtensions, null, null, null, null);
            }
        }
    }
}
