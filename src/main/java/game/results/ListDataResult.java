/*
 * Result that inherits its status and holder release from BaseResult and adds no fields.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class ListDataResult extends BaseResult {
    public ListDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
