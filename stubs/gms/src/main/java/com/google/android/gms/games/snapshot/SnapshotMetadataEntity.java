// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.PasswordParcelCreator2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

/**
 * The library's class implements SnapshotMetadata and offers getters; this stub implements neither
 * and exposes only its public final fields.
 */
public final class SnapshotMetadataEntity extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR = new PasswordParcelCreator2(3);

    public final GameEntity game;
    public final PlayerEntity owner;
    public final String snapshotId;
    public final Uri coverImageUri;
    public final String coverImageUrl;
    public final String title;
    public final String description;
    public final long lastModifiedTimestamp;
    public final long playedTime;
    public final float coverImageAspectRatio;
    public final String uniqueName;
    public final boolean changePending;
    public final long progressValue;
    public final String deviceName;

    public SnapshotMetadataEntity(GameEntity game,
            PlayerEntity owner,
            String snapshotId,
            Uri coverImageUri,
            String coverImageUrl,
            String title,
            String description,
            long lastModifiedTimestamp,
            long playedTime,
            float coverImageAspectRatio,
            String uniqueName,
            boolean changePending,
            long progressValue,
            String deviceName) {
        this.game = game;
        this.owner = owner;
        this.snapshotId = snapshotId;
        this.coverImageUri = coverImageUri;
        this.coverImageUrl = coverImageUrl;
        this.title = title;
        this.description = description;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.playedTime = playedTime;
        this.coverImageAspectRatio = coverImageAspectRatio;
        this.uniqueName = uniqueName;
        this.changePending = changePending;
        this.progressValue = progressValue;
        this.deviceName = deviceName;
    }

    /** The stand-in reads no columns from the row, so every value keeps its default. */
    public SnapshotMetadataEntity(SnapshotMetadataRef metadata) {
        this(null, null, null, null, null, null, null, 0L, 0L, 0f, null, false, 0L, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, game, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, owner, flags, false);
        SafeParcelWriter.writeString(parcel, 3, snapshotId, false);
        SafeParcelWriter.writeParcelable(parcel, 5, coverImageUri, flags, false);
        SafeParcelWriter.writeString(parcel, 6, coverImageUrl, false);
        SafeParcelWriter.writeString(parcel, 7, title, false);
        SafeParcelWriter.writeString(parcel, 8, description, false);
        SafeParcelWriter.writeLong(parcel, 9, lastModifiedTimestamp);
        SafeParcelWriter.writeLong(parcel, 10, playedTime);
        SafeParcelWriter.writeFloat(parcel, 11, coverImageAspectRatio);
        SafeParcelWriter.writeString(parcel, 12, uniqueName, false);
        SafeParcelWriter.writeBoolean(parcel, 13, changePending);
        SafeParcelWriter.writeLong(parcel, 14, progressValue);
        SafeParcelWriter.writeString(parcel, 15, deviceName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
