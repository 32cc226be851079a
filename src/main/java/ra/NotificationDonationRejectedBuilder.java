/*
 * Builder for the donation rejected notification message; it begins from the message's default
 * instance, so fields left unset come out with their defaults.
 */
package ra;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationRejected;

/**
 * Protobuf-lite builder for NotificationDonationRejected, starting from its default instance.
 */
public final class NotificationDonationRejectedBuilder extends GeneratedMessageLite.Builder<NotificationDonationRejected, NotificationDonationRejectedBuilder> implements MessageLiteOrBuilder {
    public NotificationDonationRejectedBuilder() {
        super(NotificationDonationRejected.DEFAULT_INSTANCE);
    }
}
