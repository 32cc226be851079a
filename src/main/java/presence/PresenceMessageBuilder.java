/*
 * Builder for the PresenceMessage protobuf message, starting from its default instance. Unlike
 * PresenceBuilder, it implements only the generic MessageLiteOrBuilder.
 */
package presence;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage;

public final class PresenceMessageBuilder extends GeneratedMessageLite.Builder<PresenceMessage, PresenceMessageBuilder> implements MessageLiteOrBuilder {
    public PresenceMessageBuilder() {
        super(PresenceMessage.DEFAULT_INSTANCE);
    }
}
