/*
 * Holds no setters of its own. Because it starts from the default instance, a NotificationPing
 * built without changes has every field at its protobuf default.
 */
package notificationping;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing;

/**
 * Protobuf-lite builder for NotificationPing, starting from its default instance.
 */
public final class NotificationPingBuilder extends GeneratedMessageLite.Builder<NotificationPing, NotificationPingBuilder> implements MessageLiteOrBuilder {
    public NotificationPingBuilder() {
        super(NotificationPing.DEFAULT_INSTANCE);
    }
}
