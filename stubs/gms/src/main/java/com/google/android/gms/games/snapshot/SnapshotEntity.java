// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.games.snapshot;

public class SnapshotEntity {
    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }
}
