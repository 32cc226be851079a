package app.idcase;

import com.google.protobuf.a3_2;
import com.google.protobuf.f1_2;
import com.sellerex.websocket.proxy.protocol.common.ApplicationAccount;

public final class ApplicationAccountBuilder extends f1_2<ApplicationAccount, ApplicationAccountBuilder> implements a3_2 {
    /**
     * Builder for ApplicationAccount, starting from ApplicationAccount.DEFAULT_INSTANCE.
     */
    public ApplicationAccountBuilder() {
        super(ApplicationAccount.DEFAULT_INSTANCE);
    }
}
