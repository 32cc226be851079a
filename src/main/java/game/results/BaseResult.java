/*
 * Result base that derives its Status from the holder's status code once, at construction, and
 * keeps the holder so that release can close it.
 */
package game.results;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import games.StatusCodes;

public class BaseResult implements Result, Releasable {
    public final Status status;
    public final DataHolder dataHolder;

    public BaseResult(DataHolder dataHolder) {
        // The Status is fixed here from the holder's code, so getStatus returns the same object on
        // every call.
        Status status = StatusCodes.toStatus(dataHolder.getStatusCode());
        this.status = status;
        this.dataHolder = dataHolder;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        DataHolder dataHolder = this.dataHolder;
        // Release closes the shared holder, so callers should stop reading any data taken from it
        // afterwards.
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
