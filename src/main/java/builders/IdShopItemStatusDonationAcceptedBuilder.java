/*
 * Builds IdShopItemStatusDonationAccepted messages using only the inherited protobuf-lite builder,
 * which supplies the setters and build().
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusDonationAccepted;

/**
 * Protobuf-lite builder for IdShopItemStatusDonationAccepted, starting from its default instance.
 */
public final class IdShopItemStatusDonationAcceptedBuilder extends GeneratedMessageLite.Builder<IdShopItemStatusDonationAccepted, IdShopItemStatusDonationAcceptedBuilder> implements MessageLiteOrBuilder {
    public IdShopItemStatusDonationAcceptedBuilder() {
        // Because the builder starts from DEFAULT_INSTANCE, unset fields come out at their
        // protobuf defaults when the message is built.
        super(IdShopItemStatusDonationAccepted.DEFAULT_INSTANCE);
    }
}
