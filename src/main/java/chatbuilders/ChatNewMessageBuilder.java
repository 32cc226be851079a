/*
 * Builds ChatNewMessage messages with the inherited protobuf-lite builder methods.
 */
package chatbuilders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatNewMessage;

/**
 * Protobuf-lite builder for ChatNewMessage, starting from its default instance.
 */
public final class ChatNewMessageBuilder extends GeneratedMessageLite.Builder<ChatNewMessage, ChatNewMessageBuilder> implements MessageLiteOrBuilder {
    public ChatNewMessageBuilder() {
        // Any field left unset builds with its value from DEFAULT_INSTANCE.
        super(ChatNewMessage.DEFAULT_INSTANCE);
    }
}
