package session;

/**
 * The support user session as the webchat tasks use it: it stores a flag by key and refreshes the
 * user's token.
 */
public interface ResultCallback {
    /**
     * Stores value under key; the value comes first and the key second.
     */
    void setValue(Boolean value, String key);

    void refreshToken();
}
