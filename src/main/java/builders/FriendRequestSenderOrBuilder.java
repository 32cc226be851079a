package builders;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read interface for FriendRequestSender and its builder. It adds nothing beyond MessageLiteOrBuilder.
 */
public interface FriendRequestSenderOrBuilder extends MessageLiteOrBuilder {
}
