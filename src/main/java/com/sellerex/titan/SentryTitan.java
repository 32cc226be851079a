package com.sellerex.titan;

import util.ErrorLambda;

import io.sentry.o2_2;
import io.sentry.protocol.u_2;
import io.sentry.w3_2;

import app.bridge.SentryLogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SentryTitan {
    public static final Random random = new Random();

    /**
     * Sends one event at WARNING level whose text is the message prefixed, e.g. "disk full"
     * becomes "WARNING: disk full".
     */
    public static void captureWarning(final String msg) {
        final String msgHeader = ErrorLambda.concat("WARNING: ", msg);
        final SentryLogLevel sentryLogLevel = SentryLogLevel.WARNING;
        final w3_2 event = new w3_2();
        final u_2 sentryMessage = new u_2();
        sentryMessage.d = msgHeader;
        sentryMessage.e = msgHeader;
        event.t = sentryMessage;
        event.x = sentryLogLevel.sentryLevel;
        final List<String> lines = new ArrayList<>(1);
        lines.add(msgHeader);
        // The list holds exactly that one text and is copied into a fresh list before it is set on
        // the event.
        event.z = new ArrayList<>(lines);

        o2_2.d().k(event);
    }
}
