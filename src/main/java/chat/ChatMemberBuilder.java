package chat;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatMember;

/**
 * Protobuf-lite builder for ChatMember, starting from its default instance.
 */
public final class ChatMemberBuilder extends GeneratedMessageLite.Builder<ChatMember, ChatMemberBuilder> implements MessageLiteOrBuilder {
    public ChatMemberBuilder() {
        super(ChatMember.DEFAULT_INSTANCE);
    }
}
