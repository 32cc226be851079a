// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import java.util.List;

/**
 * Unlike the Drive library's CompletionEvent, which is a parcelable event read through getters,
 * this stub cannot be parcelled and only keeps its constructor's arguments.
 */
public class CompletionEvent {
    public final DriveId driveId;
    public final String accountName;
    public final ParcelFileDescriptor baseParcelFileDescriptor;
    public final ParcelFileDescriptor modifiedParcelFileDescriptor;
    public final MetadataBundle modifiedMetadataBundle;
    public final List<String> trackingTags;
    public final int status;
    public final IBinder releaseCallback;

    public CompletionEvent(DriveId driveId, String accountName, ParcelFileDescriptor baseParcelFileDescriptor, ParcelFileDescriptor modifiedParcelFileDescriptor, MetadataBundle modifiedMetadataBundle, List<String> trackingTags, int status, IBinder releaseCallback) {
        this.driveId = driveId;
        this.accountName = accountName;
        this.baseParcelFileDescriptor = baseParcelFileDescriptor;
        this.modifiedParcelFileDescriptor = modifiedParcelFileDescriptor;
        this.modifiedMetadataBundle = modifiedMetadataBundle;
        this.trackingTags = trackingTags;
        this.status = status;
        this.releaseCallback = releaseCallback;
    }
}
