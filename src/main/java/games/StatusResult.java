/*
 * A Result wrapper that only passes the given Status to the u_2 constructor.
 */
package games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.u_2;

public final class StatusResult extends u_2 {

    public StatusResult(Status status) {
        super(status);
    }
}
