/*
 * Lets code assemble IdShopProduct messages through protobuf-lite's generic builder type.
 */
package generated;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopProduct;

/**
 * Protobuf-lite builder for IdShopProduct, starting from its default instance.
 */
public final class IdShopProductBuilder extends GeneratedMessageLite.Builder<IdShopProduct, IdShopProductBuilder> implements MessageLiteOrBuilder {
    public IdShopProductBuilder() {
        // The default instance is the starting message, so building before any setter yields a
        // message equal to the default.
        super(IdShopProduct.DEFAULT_INSTANCE);
    }
}
