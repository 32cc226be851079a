/*
 * Protobuf lite builder for Account messages, seeded with the default instance so each field
 * starts at its default value.
 */
package app.idcase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.Account;

public final class AccountBuilder extends GeneratedMessageLite.Builder<Account, AccountBuilder> implements MessageLiteOrBuilder {
    public AccountBuilder() {
        super(Account.DEFAULT_INSTANCE);
    }
}
