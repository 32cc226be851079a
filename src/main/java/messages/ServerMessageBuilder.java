/*
 * Defines no field accessors of its own. The builder starts from the ServerMessage default
 * instance, so building it unchanged gives a message with default fields and no data oneof member
 * set.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.ServerMessage;

/**
 * Protobuf-lite builder for ServerMessage, starting from its default instance.
 */
public final class ServerMessageBuilder extends GeneratedMessageLite.Builder<ServerMessage, ServerMessageBuilder> implements MessageLiteOrBuilder {
    public ServerMessageBuilder() {
        super(ServerMessage.DEFAULT_INSTANCE);
    }
}
