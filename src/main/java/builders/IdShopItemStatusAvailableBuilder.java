/*
 * Builds IdShopItemStatusAvailable messages; all setters and build() come from the inherited
 * protobuf-lite builder.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusAvailable;

/**
 * Protobuf-lite builder for IdShopItemStatusAvailable, starting from its default instance.
 */
public final class IdShopItemStatusAvailableBuilder extends GeneratedMessageLite.Builder<IdShopItemStatusAvailable, IdShopItemStatusAvailableBuilder> implements MessageLiteOrBuilder {
    public IdShopItemStatusAvailableBuilder() {
        // Because the builder starts from DEFAULT_INSTANCE, any field left unset builds with its
        // protobuf default value.
        super(IdShopItemStatusAvailable.DEFAULT_INSTANCE);
    }
}
