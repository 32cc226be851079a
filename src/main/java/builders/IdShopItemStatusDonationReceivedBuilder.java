/*
 * Builds IdShopItemStatusDonationReceived messages; the generic protobuf-lite builder it extends
 * supplies every setter and build().
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusDonationReceived;

/**
 * Protobuf-lite builder for IdShopItemStatusDonationReceived, starting from its default instance.
 */
public final class IdShopItemStatusDonationReceivedBuilder extends GeneratedMessageLite.Builder<IdShopItemStatusDonationReceived, IdShopItemStatusDonationReceivedBuilder> implements MessageLiteOrBuilder {
    public IdShopItemStatusDonationReceivedBuilder() {
        // DEFAULT_INSTANCE is the base, so fields that are never set before build() keep their
        // default values.
        super(IdShopItemStatusDonationReceived.DEFAULT_INSTANCE);
    }
}
