package chat;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatMessage;

/**
 * Protobuf-lite builder for ChatMessage, starting from its default instance.
 */
public final class ChatMessageBuilder extends GeneratedMessageLite.Builder<ChatMessage, ChatMessageBuilder> implements MessageLiteOrBuilder {
    public ChatMessageBuilder() {
        super(ChatMessage.DEFAULT_INSTANCE);
    }
}
