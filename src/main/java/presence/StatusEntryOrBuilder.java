/*
 * Read interface implemented by StatusEntryBuilder; it declares no getters.
 */
package presence;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusEntryOrBuilder extends MessageLiteOrBuilder {
}
