/*
 * Protobuf lite builder for IdImage messages, starting from the default instance so unset fields
 * keep their default values.
 */
package app.idcase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

public final class IdImageBuilder extends GeneratedMessageLite.Builder<IdImage, IdImageBuilder> implements MessageLiteOrBuilder {
    public IdImageBuilder() {
        super(IdImage.DEFAULT_INSTANCE);
    }
}
