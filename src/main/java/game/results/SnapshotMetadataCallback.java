/*
 * Wraps each DataHolder received by L in a SnapshotMetadataResult and passes it to deliverResult.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataCallback extends ResultCallbackBase<Object> {
    public SnapshotMetadataCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void L(DataHolder dataHolder) {
        deliverResult(new SnapshotMetadataResult(dataHolder));
    }
}
