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

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Type 0 reads HintRequest. Every other value reads PublicKeyCredentialCreationOptions, in both
 * newArray and createFromParcel.
 */
public final class HintRequestCreator implements Parcelable.Creator {

    public final int type;

    public HintRequestCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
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
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Absent fields keep these defaults. A repeated id overwrites the earlier value.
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
                    switch ((char) header) {
                        case 1:
                            // Here id 1 is the hint picker config, unlike CredentialRequest, where
                            // id 1 is a flag.
                            hintPickerConfig = (CredentialPickerConfig) SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            emailAddressIdentifierSupported = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            phoneNumberIdentifierSupported = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            accountTypes = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        case 5:
                            idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            serverClientId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            idTokenNonce = SafeParcelReader.createString(parcel, header);
                            break;
                        // versionCode sits at id 1000, apart from the data ids 1 to 7.
                        case 1000:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // versionCode leads the constructor call even though it has the highest id.
                return CredentialsParcels.newHintRequest(versionCode, hintPickerConfig, emailAddressIdentifierSupported,
                        phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Ids start at 2. A field with id 1 has no case and is skipped.
                PublicKeyCredentialRpEntity rp = null;
                PublicKeyCredentialUserEntity user = null;
                byte[] challenge = null;
                ArrayList parameters = null;
                // Boxed types keep an absent timeout or request id as null rather than 0.
                Double timeoutSeconds = null;
                ArrayList excludeList = null;
                AuthenticatorSelectionCriteria authenticatorSelection = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String attestationConveyancePreference = null;
                AuthenticationExtensions authenticationExtensions = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            rp = (PublicKeyCredentialRpEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            user = (PublicKeyCredentialUserEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            // An absent challenge leaves null, not an empty array.
                            challenge = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            // Both lists come back as raw ArrayLists built with the given creator.
                            // An absent list stays null.
                            parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 7:
                            excludeList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelection = (AuthenticatorSelectionCriteria) SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            requestId = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            attestationConveyancePreference = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the id order, 2 to 12.
                return Fido2Parcels.newPublicKeyCredentialCreationOptions(rp, user, challenge, parameters, timeoutSeconds, excludeList,
                        authenticatorSelection, requestId, tokenBinding, attestationConveyancePreference, authenticationExtensions, null, null, null, null);
            }
        }
    }
}
