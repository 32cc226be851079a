/*
 * A SentryDate fixed to the instant it is constructed.
 */
package io.sentry;

import java.time.Instant;

public final class a4_2 extends SentryDate {
    public final Instant d;

    public a4_2() {
        this.d = Instant.now();
    }

    @Override
    public final long nanoTimestamp() {
        // For epoch second 2 and nano 5, this gives 2000000005.
        return (this.d.getEpochSecond() * 1000000000L) + ((long) this.d.getNano());
    }
}
