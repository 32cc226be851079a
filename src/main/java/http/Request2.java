package http;

/**
 * A request to the support backend, as PushTokenSyncTask passes it on.
 */
public interface Request2 {
}
