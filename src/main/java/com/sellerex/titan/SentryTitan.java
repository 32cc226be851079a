/*
 * Sends one warning-level event to Sentry, with the given text prefixed by "WARNING: " as its
 * message.
 */
package com.sellerex.titan;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.protocol.Message;

import app.bridge.SentryLogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SentryTitan {
    public static final Random random = new Random();

    /**
     * The fingerprint is just the prefixed text, so Sentry groups warnings with identical text
     * together and splits different texts apart. For example, two calls with "x" share one group.
     */
    public static void captureWarning(final String msg) {
        final String msgHeader = "WARNING: " + msg;
        final SentryLogLevel sentryLogLevel = SentryLogLevel.WARNING;
        final SentryEvent event = new SentryEvent();
        final Message sentryMessage = new Message();
        sentryMessage.setMessage(msgHeader);
        sentryMessage.setFormatted(msgHeader);
        event.setMessage(sentryMessage);
        event.setLevel(sentryLogLevel.sentryLevel);
        final List<String> lines = new ArrayList<>(1);
        lines.add(msgHeader);
        event.setFingerprints(new ArrayList<>(lines));

        Sentry.captureEvent(event);
    }
}
