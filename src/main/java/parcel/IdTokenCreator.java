/*
 * Rebuilds either an IdToken (type 0) or a PublicKeyCredential (any other type) from a Parcel.
 * Each branch reads the object header to find the end position, then reads tagged fields up to it
 * using the id in the low 16 bits of each tag. Ids it has no case for are skipped. Fields that are
 * not found stay null, and a repeated id keeps the last value read. After the loop, ensureAtEnd is
 * called with the same end before the result is built.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import parcelio.ParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {

    /**
     * Fixed per instance; it selects both the array type and the object that is read.
     */
    public final int type;

    public IdTokenCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // Must agree with createFromParcel: 0 gives IdToken and every other value gives
        // PublicKeyCredential.
        switch (this.type) {
            case 0:
                return new IdToken[size];
            default:
                return new PublicKeyCredential[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // Both strings start null, so an IdToken built from a parcel that lacks id 1 or id
                // 2 gets null for that value.
                String accountType = null;
                int end = ParcelReader.readHeader(parcel);
                String idToken = null;

                // Fields are read by their id until the end of the object.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 is the account type and id 2 the token string; all other ids are
                    // skipped.
                    switch ((char) header) {
                        case 1:
                            accountType = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            idToken = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new IdToken(accountType, idToken);
            }
            default: {
                String id = null;
                String credentialType = null;
                byte[] rawId = null;
                AuthenticatorAttestationResponse attestationResponse = null;
                AuthenticatorAssertionResponse assertionResponse = null;
                AuthenticatorErrorResponse errorResponse = null;
                AuthenticationExtensionsClientOutputs clientExtensionResults = null;
                String authenticatorAttachment = null;

                // The header is read only after the locals are set; this order is harmless because
                // none of those assignments touch the parcel.
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 4, 5 and 6 are three separate response kinds, each read with its own
                    // CREATOR. Any mix of them may be present, and those missing stay null.
                    switch ((char) header) {
                        case 1:
                            id = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            credentialType = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            // rawId is kept as raw bytes, separate from the id string read at id
                            // 1.
                            rawId = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            attestationResponse = (AuthenticatorAttestationResponse) ParcelReader.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            assertionResponse = (AuthenticatorAssertionResponse) ParcelReader.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            errorResponse = (AuthenticatorErrorResponse) ParcelReader.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            clientExtensionResults = (AuthenticationExtensionsClientOutputs) ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            authenticatorAttachment = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow id order 1 to 8, and the final argument is always null.
                return Fido2Parcels.newPublicKeyCredential(id, credentialType, rawId, attestationResponse, assertionResponse,
                        errorResponse, clientExtensionResults, authenticatorAttachment, null);
            }
        }
    }
}
