/*
 * Result that builds a SnapshotMetadataEntity from row 0 when the holder has rows, and closes the
 * holder in a finally block whether or not that succeeds.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotMetadataResult extends BaseResult {
    public SnapshotMetadataResult(DataHolder dataHolder) {
        super(dataHolder);
        try {
            if (dataHolder.getCount() > 0) {
                new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
            }
        } finally {
            dataHolder.close();
        }
    }
}
