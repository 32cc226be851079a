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

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 15: {
                            deviceName = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 14: {
                            progressValue = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 13: {
                            changePending = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 12: {
                            uniqueName = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 11: {
                            aspectRatio = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 10: {
                            playedTime = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            lastModified = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 8: {
                            description = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            title = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            coverImageUrl = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 3: {
                            snapshotId = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            playerEntity = (PlayerEntity) SafeParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                            continue;
                        }
                        case 1: {
                            gameEntity = (GameEntity) SafeParcelReader.createParcelable(parcel, header, GameEntity.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SnapshotMetadataEntity(gameEntity, playerEntity, snapshotId, uri, coverImageUrl, title, description, lastModified, playedTime, aspectRatio, uniqueName, changePending, progressValue, deviceName);
            }
            case 2: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int errorCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            errorMessage = SafeParcelReader.createString(parcel, header);
                        }
                    }
                    else {
                        errorCode = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return Fido2Parcels.newAuthenticatorErrorResponse(errorCode, errorMessage, 0);
            }
            case 1: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzt(value);
            }
            case 0: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String sessionId = null;
                int theme = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                theme = SafeParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            sessionId = SafeParcelReader.createString(parcel, header);
                        }
                    }
                    else {
                        signInPassword = (SignInPassword) SafeParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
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
