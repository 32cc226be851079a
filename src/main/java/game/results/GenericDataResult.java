/*
 * BaseResult subclass with no extra state; DataCallback delivers instances of it.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class GenericDataResult extends BaseResult {
    public GenericDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
