package app.idcase;

import com.google.protobuf.a3_2;
import com.google.protobuf.f1_2;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

public final class IdSocialAccountBuilder extends f1_2<IdSocialAccount, IdSocialAccountBuilder> implements a3_2 {
    /**
     * Builder for IdSocialAccount, starting from IdSocialAccount.DEFAULT_INSTANCE.
     */
    public IdSocialAccountBuilder() {
        super(IdSocialAccount.DEFAULT_INSTANCE);
    }
}
