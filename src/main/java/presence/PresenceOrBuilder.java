/*
 * Read interface implemented by PresenceBuilder; it declares no getters of its own.
 */
package presence;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PresenceOrBuilder extends MessageLiteOrBuilder {
}
