/*
 * Result that takes its status and holder release entirely from BaseResult and adds nothing.
 */
package game.results;

import com.google.android.gms.common.data.DataHolder;

public final class AuxDataResult extends BaseResult {
    public AuxDataResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
