/*
 * Provides only the constructor. Fields can be reached through the inherited lite-builder methods,
 * and a build with no changes returns a NotificationMessage equal to the default instance.
 */
package notificationmessage;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage;

/**
 * Protobuf-lite builder for NotificationMessage, starting from its default instance.
 */
public final class NotificationMessageBuilder extends GeneratedMessageLite.Builder<NotificationMessage, NotificationMessageBuilder> implements MessageLiteOrBuilder {
    public NotificationMessageBuilder() {
        super(NotificationMessage.DEFAULT_INSTANCE);
    }
}
