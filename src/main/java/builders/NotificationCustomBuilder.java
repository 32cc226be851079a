/*
 * Builds NotificationCustom messages with the inherited protobuf-lite builder methods.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom;

/**
 * Protobuf-lite builder for NotificationCustom, starting from its default instance.
 */
public final class NotificationCustomBuilder extends GeneratedMessageLite.Builder<NotificationCustom, NotificationCustomBuilder> implements MessageLiteOrBuilder {
    public NotificationCustomBuilder() {
        // Starting from DEFAULT_INSTANCE, every field that is not set explicitly stays at its
        // protobuf default after build().
        super(NotificationCustom.DEFAULT_INSTANCE);
    }
}
