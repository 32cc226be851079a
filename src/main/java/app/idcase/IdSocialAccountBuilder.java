/*
 * Protobuf lite builder for IdSocialAccount messages; the constructor seeds it with the default
 * instance, so each field starts at its default.
 */
package app.idcase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

public final class IdSocialAccountBuilder extends GeneratedMessageLite.Builder<IdSocialAccount, IdSocialAccountBuilder> implements MessageLiteOrBuilder {
    public IdSocialAccountBuilder() {
        super(IdSocialAccount.DEFAULT_INSTANCE);
    }
}
