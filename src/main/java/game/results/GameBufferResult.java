/*
 * A games result that hands its DataHolder straight to BaseResult's constructor.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class GameBufferResult extends BaseResult {
    public GameBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
