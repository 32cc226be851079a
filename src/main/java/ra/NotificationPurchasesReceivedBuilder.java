/*
 * Builder for the purchases received notification message; it begins from the message's default
 * instance, so fields left unset come out with their defaults.
 */
package ra;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationPurchasesReceived;

/**
 * Protobuf-lite builder for NotificationPurchasesReceived, starting from its default instance.
 */
public final class NotificationPurchasesReceivedBuilder extends GeneratedMessageLite.Builder<NotificationPurchasesReceived, NotificationPurchasesReceivedBuilder> implements MessageLiteOrBuilder {
    public NotificationPurchasesReceivedBuilder() {
        super(NotificationPurchasesReceived.DEFAULT_INSTANCE);
    }
}
