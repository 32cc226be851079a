/*
 * Result that inherits its status and holder release from BaseResult unchanged.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class ExtraDataResult extends BaseResult {
    public ExtraDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
