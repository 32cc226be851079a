// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * The library's class can be written to a Parcel; this stub cannot.
 */
public class SnapshotMetadataChangeEntity {
    public final String description;
    public final Long playedTimeMillis;
    public final BitmapTeleporter coverImageTeleporter;
    public final Uri coverImageUri;
    public final Long progressValue;

    public SnapshotMetadataChangeEntity(String description, Long playedTimeMillis, BitmapTeleporter coverImageTeleporter, Uri coverImageUri, Long progressValue) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.coverImageTeleporter = coverImageTeleporter;
        this.coverImageUri = coverImageUri;
        this.progressValue = progressValue;
    }
}
