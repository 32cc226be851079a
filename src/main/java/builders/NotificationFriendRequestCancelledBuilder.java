/*
 * Builds NotificationFriendRequestCancelled messages through the inherited protobuf-lite builder;
 * the class adds no methods of its own.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled;

/**
 * Protobuf-lite builder for NotificationFriendRequestCancelled, starting from its default instance.
 */
public final class NotificationFriendRequestCancelledBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestCancelled, NotificationFriendRequestCancelledBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestCancelledBuilder() {
        // DEFAULT_INSTANCE is the starting point, so untouched fields build with their protobuf
        // defaults.
        super(NotificationFriendRequestCancelled.DEFAULT_INSTANCE);
    }
}
