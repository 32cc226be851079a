/*
 * Builder for the donation received notification message; it begins from the message's default
 * instance, so fields left unset come out with their defaults.
 */
package ra;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationReceived;

/**
 * Protobuf-lite builder for NotificationDonationReceived, starting from its default instance.
 */
public final class NotificationDonationReceivedBuilder extends GeneratedMessageLite.Builder<NotificationDonationReceived, NotificationDonationReceivedBuilder> implements MessageLiteOrBuilder {
    public NotificationDonationReceivedBuilder() {
        super(NotificationDonationReceived.DEFAULT_INSTANCE);
    }
}
