package sync;

/**
 * Callback of a push token sync; delegate is the store that records the result.
 */
public final class Callback {
    public final Object delegate;

    public Callback(Object delegate) {
        this.delegate = delegate;
    }
}
