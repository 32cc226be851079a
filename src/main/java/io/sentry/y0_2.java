package io.sentry;

/**
 * A parsed JSON value, read back as a plain Java object.
 */
public interface y0_2 {
    Object getValue();
}
