/*
 * Builds NotificationFriendRequestRejected messages using inherited protobuf-lite builder methods,
 * with nothing added here beyond the constructor.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected;

/**
 * Protobuf-lite builder for NotificationFriendRequestRejected, starting from its default instance.
 */
public final class NotificationFriendRequestRejectedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestRejected, NotificationFriendRequestRejectedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestRejectedBuilder() {
        // Starting from DEFAULT_INSTANCE, a build() with no setter calls gives a message whose
        // fields all hold their defaults.
        super(NotificationFriendRequestRejected.DEFAULT_INSTANCE);
    }
}
