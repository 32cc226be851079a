/*
 * Builds IdShopItemStatusDonationSent messages through the inherited protobuf-lite builder; the
 * class adds nothing beyond binding the message type.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusDonationSent;

/**
 * Protobuf-lite builder for IdShopItemStatusDonationSent, starting from its default instance.
 */
public final class IdShopItemStatusDonationSentBuilder extends GeneratedMessageLite.Builder<IdShopItemStatusDonationSent, IdShopItemStatusDonationSentBuilder> implements MessageLiteOrBuilder {
    public IdShopItemStatusDonationSentBuilder() {
        // Fields left unset build with the values they hold in DEFAULT_INSTANCE, the builder's
        // starting point.
        super(IdShopItemStatusDonationSent.DEFAULT_INSTANCE);
    }
}
