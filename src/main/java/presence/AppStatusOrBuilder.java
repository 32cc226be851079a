package presence;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read interface for AppStatusBuilder. It adds nothing beyond MessageLiteOrBuilder.
 */
public interface AppStatusOrBuilder extends MessageLiteOrBuilder {
}
