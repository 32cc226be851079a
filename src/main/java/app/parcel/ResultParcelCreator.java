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

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 1: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                zzh payload = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        payload = (zzh) SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzr(payload);
            }
            case 2: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    transports = SafeParcelReader.createStringArray(parcel, header);
                                }
                            }
                            else {
                                attestationObject = SafeParcelReader.createByteArray(parcel, header);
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
                return Fido2Parcels.newAuthenticatorAttestationResponse(keyHandle, clientDataJson, attestationObject, transports);
            }
            default: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        progress = SafeParcelReader.readLongObject(parcel, header);
                                    }
                                }
                                else {
                                    bitmapTeleporter = (BitmapTeleporter) SafeParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                                }
                            }
                            else {
                                uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            }
                        }
                        else {
                            playedTime = SafeParcelReader.readLongObject(parcel, header);
                        }
                    }
                    else {
                        description = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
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
