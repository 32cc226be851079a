/*
 * Maps auth error codes 1, 2 and 3 to names, and throws instead of returning a name for any other
 * code.
 */
package app.support;

public final class AuthErrorReason {
    public static String describeReason(int reason) {
        if (reason == 1) {
            return "REASON_AUTH_TOKEN_NOT_PROVIDED";
        }
        if (reason == 2) {
            return "REASON_INVALID_AUTH_TOKEN";
        }
        if (reason != 3) {
            throw null;
        }
        return "UNKNOWN";
    }
}
