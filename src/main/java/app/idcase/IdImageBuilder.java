package app.idcase;

import com.google.protobuf.a3_2;
import com.google.protobuf.f1_2;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

public final class IdImageBuilder extends f1_2<IdImage, IdImageBuilder> implements a3_2 {
    /**
     * Builder for IdImage, starting from IdImage.DEFAULT_INSTANCE.
     */
    public IdImageBuilder() {
        super(IdImage.DEFAULT_INSTANCE);
    }
}
