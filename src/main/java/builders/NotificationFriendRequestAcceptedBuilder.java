/*
 * Builds NotificationFriendRequestAccepted messages; every setter and build() comes from the
 * generic protobuf-lite builder it extends.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted;

/**
 * Protobuf-lite builder for NotificationFriendRequestAccepted, starting from its default instance.
 */
public final class NotificationFriendRequestAcceptedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestAccepted, NotificationFriendRequestAcceptedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestAcceptedBuilder() {
        // Seeding the builder with DEFAULT_INSTANCE means fields not set before build() hold their
        // protobuf defaults.
        super(NotificationFriendRequestAccepted.DEFAULT_INSTANCE);
    }
}
