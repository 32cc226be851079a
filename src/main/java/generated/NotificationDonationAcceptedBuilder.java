/*
 * Lets code assemble NotificationDonationAccepted messages through protobuf-lite's generic builder
 * type.
 */
package generated;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationAccepted;

/**
 * Protobuf-lite builder for NotificationDonationAccepted, starting from its default instance.
 */
public final class NotificationDonationAcceptedBuilder extends GeneratedMessageLite.Builder<NotificationDonationAccepted, NotificationDonationAcceptedBuilder> implements MessageLiteOrBuilder {
    public NotificationDonationAcceptedBuilder() {
        // The builder begins at the message's default instance, so every field it never sets stays
        // at its protobuf default in the built message.
        super(NotificationDonationAccepted.DEFAULT_INSTANCE);
    }
}
