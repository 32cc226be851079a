/*
 * Only the constructor is defined here. A built IdShopItemStatus with no changes is the default
 * instance, whose status oneof reports STATUS_NOT_SET.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatus;

/**
 * Protobuf-lite builder for IdShopItemStatus, starting from its default instance.
 */
public final class IdShopItemStatusBuilder extends GeneratedMessageLite.Builder<IdShopItemStatus, IdShopItemStatusBuilder> implements MessageLiteOrBuilder {
    public IdShopItemStatusBuilder() {
        super(IdShopItemStatus.DEFAULT_INSTANCE);
    }
}
