/*
 * Logging contract with debug and error calls; FileLogger implements it.
 */
package app.logging;

public interface Logger {
    void logDebug(String tag, String message, Exception e);
    void logError(String tag, String message, Throwable e);
}
