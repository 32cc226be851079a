package androidx.activity;

import app.logging.Logger;

/**
 * Log entry points of the support SDK. Entries go to the installed logger and are dropped while
 * none is set.
 */
public final class i_2 {

    public static Logger a;

    /**
     * Logs a debug entry with an optional exception.
     */
    public static void a(String tag, String message, Exception e) {
        Logger logger = a;
        if (logger != null) {
            logger.logDebug(tag, message, e);
        }
    }

    /**
     * Logs an error entry with an optional throwable.
     */
    public static void b(String tag, String message, Throwable t) {
        Logger logger = a;
        if (logger != null) {
            logger.logError(tag, message, t);
        }
    }
}
