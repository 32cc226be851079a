package proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read interface for IdShopItem and its builder. It adds nothing beyond MessageLiteOrBuilder.
 */
public interface IdShopItemOrBuilder extends MessageLiteOrBuilder {
}
