/*
 * Reads a JSON object into a SentryEnvelopeHeader. The keys sdk, trace and event_id each use their
 * own deserializer, and every other key is stored in an unknown map set on the header.
 */
package io.sentry;

import io.sentry.protocol.SdkVersion;
import io.sentry.protocol.SentryId;
import io.sentry.vendor.gson.stream.JsonToken;

import java.util.HashMap;

public final class a3_2 implements JsonDeserializer {
    @Override
    public final Object deserialize(ObjectReader reader, ILogger logger) throws Exception {
        SentryId eventId = null;
        TraceContext trace = null;
        SdkVersion sdk = null;
        HashMap<String, Object> unknown = null;
        reader.beginObject();
        // Loops while the next token is a field name, so it stops at the object's closing brace.
        while (reader.peek() == JsonToken.NAME) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "sdk":
                    sdk = reader.nextOrNull(logger, new SdkVersion.Deserializer());
                    break;
                case "trace":
                    trace = reader.nextOrNull(logger, new TraceContext.Deserializer());
                    break;
                case "event_id":
                    eventId = reader.nextOrNull(logger, new SentryId.Deserializer());
                    break;
                default:
                    // The map is created only on the first unknown key, so a header without extra
                    // keys gets null.
                    if (unknown == null) {
                        unknown = new HashMap<>();
                    }
                    reader.nextUnknown(logger, unknown, nextName);
                    break;
            }
        }
        // Any of the three keys absent from the JSON leaves its value null.
        SentryEnvelopeHeader event = new SentryEnvelopeHeader(eventId, sdk, trace);
        event.setUnknown(unknown);
        reader.endObject();
        return event;
    }
}
