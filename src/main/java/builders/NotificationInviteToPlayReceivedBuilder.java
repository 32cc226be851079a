/*
 * Builds NotificationInviteToPlayReceived messages; all setters and build() come from the
 * protobuf-lite builder base class.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived;

/**
 * Protobuf-lite builder for NotificationInviteToPlayReceived, starting from its default instance.
 */
public final class NotificationInviteToPlayReceivedBuilder extends GeneratedMessageLite.Builder<NotificationInviteToPlayReceived, NotificationInviteToPlayReceivedBuilder> implements MessageLiteOrBuilder {
    public NotificationInviteToPlayReceivedBuilder() {
        // Because DEFAULT_INSTANCE is the base, any field left unset builds with its protobuf
        // default value.
        super(NotificationInviteToPlayReceived.DEFAULT_INSTANCE);
    }
}
