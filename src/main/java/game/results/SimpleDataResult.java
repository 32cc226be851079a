/*
 * Result that inherits its status and holder release from BaseResult unchanged.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class SimpleDataResult extends BaseResult {
    public SimpleDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
