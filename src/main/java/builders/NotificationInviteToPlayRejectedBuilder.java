/*
 * Builds NotificationInviteToPlayRejected messages through the generic protobuf-lite builder,
 * which this class binds to that one message type.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected;

/**
 * Protobuf-lite builder for NotificationInviteToPlayRejected, starting from its default instance.
 */
public final class NotificationInviteToPlayRejectedBuilder extends GeneratedMessageLite.Builder<NotificationInviteToPlayRejected, NotificationInviteToPlayRejectedBuilder> implements MessageLiteOrBuilder {
    public NotificationInviteToPlayRejectedBuilder() {
        // Unset fields come out at the default values held by DEFAULT_INSTANCE, the builder's
        // starting point.
        super(NotificationInviteToPlayRejected.DEFAULT_INSTANCE);
    }
}
