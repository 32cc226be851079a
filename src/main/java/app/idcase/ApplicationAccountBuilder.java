/*
 * Protobuf lite builder for ApplicationAccount messages; it starts from the default instance, so
 * building with no changes yields a message equal to that default.
 */
package app.idcase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.ApplicationAccount;

public final class ApplicationAccountBuilder extends GeneratedMessageLite.Builder<ApplicationAccount, ApplicationAccountBuilder> implements MessageLiteOrBuilder {
    public ApplicationAccountBuilder() {
        super(ApplicationAccount.DEFAULT_INSTANCE);
    }
}
