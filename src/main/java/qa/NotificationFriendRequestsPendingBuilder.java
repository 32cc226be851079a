/*
 * Builder for the pending friend requests notification message; each new builder starts from the
 * message's shared default instance, so any field that is never set reads as its default when
 * built.
 */
package qa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending;

/**
 * Protobuf-lite builder for NotificationFriendRequestsPending, starting from its default instance.
 */
public final class NotificationFriendRequestsPendingBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestsPending, NotificationFriendRequestsPendingBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestsPendingBuilder() {
        super(NotificationFriendRequestsPending.DEFAULT_INSTANCE);
    }
}
