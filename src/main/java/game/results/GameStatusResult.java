/*
 * Result holding the Status passed to its constructor; StatusCallback builds these from integer
 * codes.
 */
package game.results;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GameStatusResult implements Result {
    public final Status status;

    public GameStatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
