/*
 * Builds IdShopItemStatusClaimInProgress messages; this class only fixes the message type and its
 * starting point, and everything else is inherited.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusClaimInProgress;

/**
 * Protobuf-lite builder for IdShopItemStatusClaimInProgress, starting from its default instance.
 */
public final class IdShopItemStatusClaimInProgressBuilder extends GeneratedMessageLite.Builder<IdShopItemStatusClaimInProgress, IdShopItemStatusClaimInProgressBuilder> implements MessageLiteOrBuilder {
    public IdShopItemStatusClaimInProgressBuilder() {
        // Any field not set before build() keeps the value it has in the default instance.
        super(IdShopItemStatusClaimInProgress.DEFAULT_INSTANCE);
    }
}
