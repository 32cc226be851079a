package io.sentry;

import io.sentry.vendor.gson.stream.JsonToken;

import java.util.HashMap;

public final class a3_2 implements r0_2 {
    @Override
    public final Object a(e1_2 reader, f0_2 logger) throws Exception {
        io.sentry.protocol.i0_2 eventId = null;
        t5_2 trace = null;
        io.sentry.protocol.e0_2 sdk = null;
        HashMap<String, Object> unknown = null;
        reader.b();
        // Keys may arrive in any order. A key that never appears leaves its value null, and a
        // repeated known key keeps its last value.
        while (reader.J() == JsonToken.NAME) {
            String nextName = reader.x();
            switch (nextName) {
                case "sdk":
                    sdk = reader.B(logger, new io.sentry.protocol.d0_2());
                    break;
                case "trace":
                    trace = reader.B(logger, new q5_2());
                    break;
                case "event_id":
                    eventId = reader.B(logger, new io.sentry.protocol.h0_2());
                    break;
                default:
                    // The map is created only when an unrecognised key appears, so it stays null
                    // if every key is known.
                    if (unknown == null) {
                        unknown = new HashMap<>();
                    }
                    reader.H(logger, unknown, nextName);
                    break;
            }
        }
        b3_2 event = new b3_2(eventId, sdk, trace);
        event.g = unknown;
        reader.g();
        return event;
    }
}
