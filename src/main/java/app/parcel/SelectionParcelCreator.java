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

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                return new SavePasswordResult(pendingIntent);
            }
            case 1: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 9: {
                            latencyMillis = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            serviceId = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            callingEntryPoint = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            callingModuleId = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            endTimeMillis = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            startTimeMillis = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            connectionResultStatusCode = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            resultStatusCode = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            methodKey = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            case 2: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0003') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        entries = SafeParcelReader.createTypedList(parcel, header, zzh.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzv(entries);
            }
            default: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    residentKeyRequirement = SafeParcelReader.createString(parcel, header);
                                }
                            }
                            else {
                                userVerification = SafeParcelReader.createString(parcel, header);
                            }
                        }
                        else {
                            // A zero size means the Boolean was written as null.
                            final int size = SafeParcelReader.readSize(parcel, header);
                            requireResidentKey = null;
                            if (size != 0) {
                                if (size != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
                                requireResidentKey = (parcel.readInt() != 0);
                            }
                        }
                    }
                    else {
                        attachment = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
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
