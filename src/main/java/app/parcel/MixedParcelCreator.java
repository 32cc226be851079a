package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.events.zzo;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.material.datepicker.SingleDateSelector;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MixedParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public MixedParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int kind = this.kind;
        boolean flag = false;
        SnapshotMetadataEntity snapshotMetadataEntity = null;
        switch (kind) {
            case 0: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String tokenType = null;
                String serviceId = null;
                ArrayList scopes = null;
                String sessionId = null;
                int theme = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 6: {
                            theme = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            sessionId = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            scopes = SafeParcelReader.createStringList(parcel, header);
                            continue;
                        }
                        case 3: {
                            serviceId = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            tokenType = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 1: {
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return IdentityParcels.newSaveAccountLinkingTokenRequest(pendingIntent, tokenType, serviceId, scopes, sessionId, theme);
            }
            case 1: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                DataHolder dataHolder = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                number = SafeParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    }
                    else {
                        dataHolder = (DataHolder) SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzo(dataHolder, flag, number);
            }
            case 2: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] keyHandle = null;
                byte[] clientDataJson = null;
                byte[] authenticatorData = null;
                byte[] signature = null;
                byte[] userHandle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    if (fieldId != '\u0006') {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        userHandle = SafeParcelReader.createByteArray(parcel, header);
                                    }
                                }
                                else {
                                    signature = SafeParcelReader.createByteArray(parcel, header);
                                }
                            }
                            else {
                                authenticatorData = SafeParcelReader.createByteArray(parcel, header);
                            }
                        }
                        else {
                            clientDataJson = SafeParcelReader.createByteArray(parcel, header);
                        }
                    }
                    else {
                        keyHandle = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return Fido2Parcels.newAuthenticatorAssertionResponse(keyHandle, clientDataJson, authenticatorData, signature, userHandle);
            }
            case 3: {
                SnapshotContentsEntity snapshotContentsEntity = null;
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0003') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            snapshotContentsEntity = (SnapshotContentsEntity)SafeParcelReader.createParcelable(parcel, header, SnapshotContentsEntity.CREATOR);
                        }
                    }
                    else {
                        snapshotMetadataEntity = (SnapshotMetadataEntity) SafeParcelReader.createParcelable(parcel, header, SnapshotMetadataEntity.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
            }
            default: {
                final SingleDateSelector singleDateSelector = new SingleDateSelector();
                singleDateSelector.setSelection((Long) parcel.readValue(Long.class.getClassLoader()));
                return singleDateSelector;
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (kind) {
            default: {
                return new SingleDateSelector[n];
            }
            case 3: {
                return new SnapshotEntity[n];
            }
            case 2: {
                return new AuthenticatorAssertionResponse[n];
            }
            case 1: {
                return new zzo[n];
            }
            case 0: {
                return new SaveAccountLinkingTokenRequest[n];
            }
        }
    }
}
