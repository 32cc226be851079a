package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.IdentityParcels;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.drive.events.zzt;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import safeparcel.ParcelReader;

public final class PasswordParcelCreator2 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public PasswordParcelCreator2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int kind = this.kind;
        String errorMessage = null;
        SignInPassword signInPassword = null;
        switch (kind) {
            default: {
                final int end = ParcelReader.readHeader(parcel);
                String snapshotId = null;
                String coverImageUrl = null;
                String title = null;
                long lastModified = 0L;
                long playedTime = 0L;
                long progressValue = 0L;
                Uri uri = null;
                GameEntity gameEntity = null;
                PlayerEntity playerEntity = null;
                String description = null;
                String uniqueName = null;
                String deviceName = null;
                float aspectRatio = 0.0f;
                boolean changePending = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                        case 15: {
                            deviceName = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 14: {
                            progressValue = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case 13: {
                            changePending = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 12: {
                            uniqueName = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 11: {
                            aspectRatio = ParcelReader.readFloat(header, parcel);
                            continue;
                        }
                        case 10: {
                            playedTime = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case 9: {
                            lastModified = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case 8: {
                            description = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 7: {
                            title = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 6: {
                            coverImageUrl = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 5: {
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 3: {
                            snapshotId = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 2: {
                            playerEntity = (PlayerEntity) ParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                            continue;
                        }
                        case 1: {
                            gameEntity = (GameEntity) ParcelReader.createParcelable(parcel, header, GameEntity.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SnapshotMetadataEntity(gameEntity, playerEntity, snapshotId, uri, coverImageUrl, title, description, lastModified, playedTime, aspectRatio, uniqueName, changePending, progressValue, deviceName);
            }
            case 2: {
                final int end = ParcelReader.readHeader(parcel);
                int errorCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                        else {
                            errorMessage = ParcelReader.createString(header, parcel);
                        }
                    }
                    else {
                        errorCode = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return Fido2Parcels.newAuthenticatorErrorResponse(errorCode, errorMessage, 0);
            }
            case 1: {
                final int end = ParcelReader.readHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                    else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzt(value);
            }
            case 0: {
                final int end = ParcelReader.readHeader(parcel);
                String sessionId = null;
                int theme = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                theme = ParcelReader.readInt(header, parcel);
                            }
                        }
                        else {
                            sessionId = ParcelReader.createString(header, parcel);
                        }
                    }
                    else {
                        signInPassword = (SignInPassword) ParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return IdentityParcels.newSavePasswordRequest(signInPassword, sessionId, theme);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (kind) {
            default: {
                return new SnapshotMetadataEntity[n];
            }
            case 2: {
                return new AuthenticatorErrorResponse[n];
            }
            case 1: {
                return new zzt[n];
            }
            case 0: {
                return new SavePasswordRequest[n];
            }
        }
    }
}
