package store;

/**
 * Records a push token sync result by key.
 */
public interface ResultCallback {
    /**
     * The value comes first and the key second.
     */
    void putBoolean(boolean value, String key);
}
