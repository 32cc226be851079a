/*
 * Result subclass that relies wholly on BaseResult for its status and holder release.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class BufferedDataResult extends BaseResult {
    public BufferedDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
