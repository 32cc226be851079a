package games;

import com.google.android.gms.common.api.Status;

/**
 * Turns a games status code into a Status.
 */
public final class StatusCodes {
    private StatusCodes() {
    }

    public static Status toStatus(int statusCode) {
        return new Status(statusCode);
    }
}
