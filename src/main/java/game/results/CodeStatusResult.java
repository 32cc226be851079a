/*
 * Result whose Status is computed from an integer code by StatusCodes.toStatus at construction and
 * returned as is by getStatus.
 */
package game.results;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import games.StatusCodes;

public final class CodeStatusResult implements Result {
    public final Status status;

    public CodeStatusResult(int i) {
        this.status = StatusCodes.toStatus(i);
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
