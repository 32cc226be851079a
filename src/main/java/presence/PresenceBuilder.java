/*
 * Builder for the Presence protobuf message, starting from its default instance. It adds no
 * accessors beyond protobuf-lite's Builder.
 */
package presence;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.presence.Presence;

public final class PresenceBuilder extends GeneratedMessageLite.Builder<Presence, PresenceBuilder> implements PresenceOrBuilder {
    public PresenceBuilder() {
        super(Presence.DEFAULT_INSTANCE);
    }
}
