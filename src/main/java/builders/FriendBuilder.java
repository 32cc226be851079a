package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.Friend;

/**
 * Protobuf-lite builder for Friend, starting from its default instance.
 */
public final class FriendBuilder extends GeneratedMessageLite.Builder<Friend, FriendBuilder> implements MessageLiteOrBuilder {
    public FriendBuilder() {
        super(Friend.DEFAULT_INSTANCE);
    }
}
