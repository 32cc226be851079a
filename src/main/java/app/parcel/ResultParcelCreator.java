package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.drive.events.zzr;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.internal.drive.zzh;

import safeparcel.ParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public ResultParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int kind = this.kind;
        byte[] keyHandle = null;
        switch (kind) {
            case 0: {
                final int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                    else {
                        pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 1: {
                final int end = ParcelReader.readHeader(parcel);
                zzh payload = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                    else {
                        payload = (zzh) ParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzr(payload);
            }
            case 2: {
                final int end = ParcelReader.readHeader(parcel);
                byte[] clientDataJson = null;
                String[] transports = null;
                byte[] attestationObject = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    ParcelReader.skipUnknownField(header, parcel);
                                }
                                else {
                                    transports = ParcelReader.createStringArray(header, parcel);
                                }
                            }
                            else {
                                attestationObject = ParcelReader.createByteArray(header, parcel);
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
                return Fido2Parcels.newAuthenticatorAttestationResponse(keyHandle, clientDataJson, attestationObject, transports);
            }
            default: {
                final int end = ParcelReader.readHeader(parcel);
                String description = null;
                Long playedTime = null;
                BitmapTeleporter bitmapTeleporter = null;
                Uri uri = null;
                Long progress = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    if (fieldId != '\u0006') {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        progress = ParcelReader.readLongObject(header, parcel);
                                    }
                                }
                                else {
                                    bitmapTeleporter = (BitmapTeleporter) ParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                                }
                            }
                            else {
                                uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            }
                        }
                        else {
                            playedTime = ParcelReader.readLongObject(header, parcel);
                        }
                    }
                    else {
                        description = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SnapshotMetadataChangeEntity(description, playedTime, bitmapTeleporter, uri, progress);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (kind) {
            default: {
                return new SnapshotMetadataChangeEntity[n];
            }
            case 2: {
                return new AuthenticatorAttestationResponse[n];
            }
            case 1: {
                return new zzr[n];
            }
            case 0: {
                return new SaveAccountLinkingTokenResult[n];
            }
        }
    }
}
