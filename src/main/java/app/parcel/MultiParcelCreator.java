package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.zzx;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.games.stats.PlayerStatsEntity;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                int credentialEnd = ParcelReader.beginReading(parcel);
                String id = null;
                String givenName = null;
                String familyName = null;
                String displayName = null;
                Uri profilePictureUri = null;
                String idToken = null;
                String password = null;
                String phoneNumber = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < credentialEnd) {
                    int field = parcel.readInt();
                    char fieldId = (char)field;
                    switch (fieldId) {
                        case 1:
                            id = ParcelReader.readString(field, parcel);
                            break;
                        case 2:
                            givenName = ParcelReader.readString(field, parcel);
                            break;
                        case 3:
                            familyName = ParcelReader.readString(field, parcel);
                            break;
                        case 4:
                            displayName = ParcelReader.readString(field, parcel);
                            break;
                        case 5:
                            profilePictureUri = (Uri) ParcelReader.readParcelable(parcel, field, Uri.CREATOR);
                            break;
                        case 6:
                            idToken = ParcelReader.readString(field, parcel);
                            break;
                        case 7:
                            password = ParcelReader.readString(field, parcel);
                            break;
                        case 8:
                            phoneNumber = ParcelReader.readString(field, parcel);
                            break;
                        case 9:
                            publicKeyCredential = (PublicKeyCredential) ParcelReader.readParcelable(parcel, field, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(field, parcel);
                    }
                }
                ParcelReader.finishReading(credentialEnd, parcel);
                return IdentityParcels.newSignInCredential(id, givenName, familyName, displayName, profilePictureUri, idToken, password, phoneNumber, publicKeyCredential);
            case 1:
                int spacesEnd = ParcelReader.beginReading(parcel);
                ArrayList driveSpaceList = null;
                while (parcel.dataPosition() < spacesEnd) {
                    int field = parcel.readInt();
                    char fieldId = (char)field;
                    if (fieldId != 2) {
                        ParcelReader.skipUnknownField(field, parcel);
                    } else {
                        driveSpaceList = ParcelReader.readParcelableList(parcel, field, DriveSpace.CREATOR);
                    }
                }
                ParcelReader.finishReading(spacesEnd, parcel);
                return new zzx(driveSpaceList);
            case 2:
                int optionsEnd = ParcelReader.beginReading(parcel);
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                Uri origin = null;
                byte[] signature = null;
                while (parcel.dataPosition() < optionsEnd) {
                    int field = parcel.readInt();
                    char fieldId = (char)field;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelReader.skipUnknownField(field, parcel);
                            } else {
                                signature = ParcelReader.readByteArray(field, parcel);
                            }
                        } else {
                            origin = (Uri) ParcelReader.readParcelable(parcel, field, Uri.CREATOR);
                        }
                    } else {
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) ParcelReader.readParcelable(parcel, field, PublicKeyCredentialCreationOptions.CREATOR);
                    }
                }
                ParcelReader.finishReading(optionsEnd, parcel);
                return Fido2Parcels.newBrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, origin, signature, null);
            default:
                int statsEnd = ParcelReader.beginReading(parcel);
                Bundle bundleField8 = null;
                float floatField1 = 0.0F;
                float floatField2 = 0.0F;
                int intField3 = 0;
                int intField4 = 0;
                int intField5 = 0;
                float floatField6 = 0.0F;
                float floatField7 = 0.0F;
                float floatField9 = 0.0F;
                float floatField10 = 0.0F;
                float floatField11 = 0.0F;
                while (parcel.dataPosition() < statsEnd) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            floatField1 = ParcelReader.readFloat(field, parcel);
                            break;
                        case '\u0002':
                            floatField2 = ParcelReader.readFloat(field, parcel);
                            break;
                        case '\u0003':
                            intField3 = ParcelReader.readInt(field, parcel);
                            break;
                        case '\u0004':
                            intField4 = ParcelReader.readInt(field, parcel);
                            break;
                        case '\u0005':
                            intField5 = ParcelReader.readInt(field, parcel);
                            break;
                        case '\u0006':
                            floatField6 = ParcelReader.readFloat(field, parcel);
                            break;
                        case '\u0007':
                            floatField7 = ParcelReader.readFloat(field, parcel);
                            break;
                        case '\b':
                            bundleField8 = ParcelReader.readBundle(field, parcel);
                            break;
                        case '\t':
                            floatField9 = ParcelReader.readFloat(field, parcel);
                            break;
                        case '\n':
                            floatField10 = ParcelReader.readFloat(field, parcel);
                            break;
                        case '\u000b':
                            floatField11 = ParcelReader.readFloat(field, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(field, parcel);
                    }
                }
                ParcelReader.finishReading(statsEnd, parcel);
                return new PlayerStatsEntity(floatField1, floatField2, intField3, intField4, intField5, floatField6, floatField7, bundleField8, floatField9, floatField10, floatField11);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new SignInCredential[size];
            case 1:
                return new zzx[size];
            case 2:
                return new BrowserPublicKeyCredentialCreationOptions[size];
            default:
                return new com.google.android.gms.games.stats.PlayerStatsEntity[size];
        }
    }
}
