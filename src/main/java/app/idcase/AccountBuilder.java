package app.idcase;

import com.google.protobuf.a3_2;
import com.google.protobuf.f1_2;
import com.sellerex.websocket.proxy.protocol.common.Account;

public final class AccountBuilder extends f1_2<Account, AccountBuilder> implements a3_2 {
    /**
     * Builder for Account, starting from Account.DEFAULT_INSTANCE.
     */
    public AccountBuilder() {
        super(Account.DEFAULT_INSTANCE);
    }
}
