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

import safeparcel.ParcelReader;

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
                final int end = ParcelReader.readHeader(parcel);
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
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                        case 6: {
                            theme = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 5: {
                            sessionId = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 4: {
                            scopes = ParcelReader.createStringList(header, parcel);
                            continue;
                        }
                        case 3: {
                            serviceId = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 2: {
                            tokenType = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 1: {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return IdentityParcels.newSaveAccountLinkingTokenRequest(pendingIntent, tokenType, serviceId, scopes, sessionId, theme);
            }
            case 1: {
                final int end = ParcelReader.readHeader(parcel);
                DataHolder dataHolder = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                number = ParcelReader.readInt(header, parcel);
                            }
                        }
                        else {
                            flag = ParcelReader.readBoolean(header, parcel);
                        }
                    }
                    else {
                        dataHolder = (DataHolder) ParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzo(dataHolder, flag, number);
            }
            case 2: {
                final int end = ParcelReader.readHeader(parcel);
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
                                        ParcelReader.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        userHandle = ParcelReader.createByteArray(header, parcel);
                                    }
                                }
                                else {
                                    signature = ParcelReader.createByteArray(header, parcel);
                                }
                            }
                            else {
                                authenticatorData = ParcelReader.createByteArray(header, parcel);
                            }
                        }
                        else {
                            clientDataJson = ParcelReader.createByteArray(header, parcel);
                        }
                    }
                    else {
                        keyHandle = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return Fido2Parcels.newAuthenticatorAssertionResponse(keyHandle, clientDataJson, authenticatorData, signature, userHandle);
            }
            case 3: {
                SnapshotContentsEntity snapshotContentsEntity = null;
                final int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0003') {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                        else {
                            snapshotContentsEntity = (SnapshotContentsEntity)ParcelReader.createParcelable(parcel, header, SnapshotContentsEntity.CREATOR);
                        }
                    }
                    else {
                        snapshotMetadataEntity = (SnapshotMetadataEntity) ParcelReader.createParcelable(parcel, header, SnapshotMetadataEntity.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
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
