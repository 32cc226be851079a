/*
 * Builds NotificationFriendRequestCreated messages; the protobuf-lite base supplies setters and
 * build(), and this class fixes only the message type.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated;

/**
 * Protobuf-lite builder for NotificationFriendRequestCreated, starting from its default instance.
 */
public final class NotificationFriendRequestCreatedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestCreated, NotificationFriendRequestCreatedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestCreatedBuilder() {
        // Fields that are never set keep the values of DEFAULT_INSTANCE in the built message.
        super(NotificationFriendRequestCreated.DEFAULT_INSTANCE);
    }
}
