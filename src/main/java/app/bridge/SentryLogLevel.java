/*
 * Log levels mapped to Sentry's SentryLevel; NONE carries a null sentryLevel, so it has to be
 * treated as no level rather than dereferenced.
 */
package app.bridge;

import io.sentry.SentryLevel;

public enum SentryLogLevel {
    NONE(null),
    DEBUG(SentryLevel.DEBUG),
    INFO(SentryLevel.INFO),
    WARNING(SentryLevel.WARNING),
    ERROR(SentryLevel.ERROR),
    FATAL(SentryLevel.FATAL);

    public final SentryLevel sentryLevel;

    SentryLogLevel(SentryLevel sentryLevel) {
        this.sentryLevel = sentryLevel;
    }
}
