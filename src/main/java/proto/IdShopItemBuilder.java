package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItem;

/**
 * Protobuf-lite builder for IdShopItem, starting from its default instance.
 */
public final class IdShopItemBuilder extends GeneratedMessageLite.Builder<IdShopItem, IdShopItemBuilder> implements IdShopItemOrBuilder {
    public IdShopItemBuilder() {
        super(IdShopItem.DEFAULT_INSTANCE);
    }
}
