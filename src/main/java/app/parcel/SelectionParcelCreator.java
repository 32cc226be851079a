package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.Fido2Parcels;
import com.google.android.gms.internal.drive.zzh;

import safeparcel.ParcelReader;

import java.util.ArrayList;

public final class SelectionParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public SelectionParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int kind = this.kind;
        ArrayList entries = null;
        PendingIntent pendingIntent = null;
        switch (kind) {
            case 0: {
                final int end = ParcelReader.readHeader(parcel);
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
                return new SavePasswordResult(pendingIntent);
            }
            case 1: {
                final int end = ParcelReader.readHeader(parcel);
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                long startTimeMillis = 0L;
                long endTimeMillis = 0L;
                String callingModuleId = null;
                String callingEntryPoint = null;
                int serviceId = 0;
                int latencyMillis = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                        case 9: {
                            latencyMillis = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 8: {
                            serviceId = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 7: {
                            callingEntryPoint = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 6: {
                            callingModuleId = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 5: {
                            endTimeMillis = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case 4: {
                            startTimeMillis = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case 3: {
                            connectionResultStatusCode = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 2: {
                            resultStatusCode = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 1: {
                            methodKey = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            case 2: {
                final int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0003') {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                    else {
                        entries = ParcelReader.createTypedList(parcel, header, zzh.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzv(entries);
            }
            default: {
                final int end = ParcelReader.readHeader(parcel);
                String attachment = null;
                Boolean requireResidentKey = null;
                String userVerification = null;
                String residentKeyRequirement = null;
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
                                    residentKeyRequirement = ParcelReader.createString(header, parcel);
                                }
                            }
                            else {
                                userVerification = ParcelReader.createString(header, parcel);
                            }
                        }
                        else {
                            // A zero size means the Boolean was written as null.
                            final int size = ParcelReader.readSize(header, parcel);
                            requireResidentKey = null;
                            if (size != 0) {
                                ParcelReader.checkSize(parcel, size, 4);
                                requireResidentKey = (parcel.readInt() != 0);
                            }
                        }
                    }
                    else {
                        attachment = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return Fido2Parcels.newAuthenticatorSelectionCriteria(attachment, requireResidentKey, userVerification, residentKeyRequirement);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (kind) {
            default: {
                return new AuthenticatorSelectionCriteria[n];
            }
            case 2: {
                return new zzv[n];
            }
            case 1: {
                return new MethodInvocation[n];
            }
            case 0: {
                return new SavePasswordResult[n];
            }
        }
    }
}
