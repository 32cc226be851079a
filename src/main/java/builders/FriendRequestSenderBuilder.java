/*
 * Builds FriendRequestSender messages through inherited protobuf-lite builder methods; the read
 * interface it implements adds nothing of its own.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.FriendRequestSender;

/**
 * Protobuf-lite builder for FriendRequestSender, starting from its default instance.
 */
public final class FriendRequestSenderBuilder extends GeneratedMessageLite.Builder<FriendRequestSender, FriendRequestSenderBuilder> implements FriendRequestSenderOrBuilder {
    public FriendRequestSenderBuilder() {
        // Built with no setter calls, the message keeps every field at its protobuf default.
        super(FriendRequestSender.DEFAULT_INSTANCE);
    }
}
