package callback;

import java.util.Map;

/**
 * The support SDK's store of user data, as its state tasks use it: it syncs a map of values,
 * sends one string, and is reset once it is stale.
 */
public interface ResultCallback {
    void prepare();

    boolean isStale();

    void reset();

    void clear();

    void sync(Map values);

    void send(String value);
}
