/*
 * Builds NotificationFriendRemoved messages; this subclass only binds the message type, and the
 * protobuf-lite base does the work.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved;

/**
 * Protobuf-lite builder for NotificationFriendRemoved, starting from its default instance.
 */
public final class NotificationFriendRemovedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRemoved, NotificationFriendRemovedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRemovedBuilder() {
        // Unset fields keep the defaults of DEFAULT_INSTANCE when the message is built.
        super(NotificationFriendRemoved.DEFAULT_INSTANCE);
    }
}
