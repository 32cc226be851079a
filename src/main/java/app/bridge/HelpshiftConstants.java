package app.bridge;

import java.util.HashMap;

/**
 * Holds a shared static map.
 */
public final class HelpshiftConstants {
    /**
     * Shared by all callers; HashMap is unsynchronized, so concurrent access needs outside
     * locking.
     */
    public static final HashMap cache = new HashMap();

}
