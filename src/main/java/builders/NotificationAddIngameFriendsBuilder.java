/*
 * Builds NotificationAddIngameFriends messages; setters, merging and build() are all inherited
 * from the protobuf-lite builder.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends;

/**
 * Protobuf-lite builder for NotificationAddIngameFriends, starting from its default instance.
 */
public final class NotificationAddIngameFriendsBuilder extends GeneratedMessageLite.Builder<NotificationAddIngameFriends, NotificationAddIngameFriendsBuilder> implements MessageLiteOrBuilder {
    public NotificationAddIngameFriendsBuilder() {
        // The base is DEFAULT_INSTANCE, so a builder used with no setter calls yields a message
        // with default values only.
        super(NotificationAddIngameFriends.DEFAULT_INSTANCE);
    }
}
