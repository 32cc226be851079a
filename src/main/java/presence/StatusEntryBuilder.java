/*
 * Builder for the StatusEntry protobuf message, starting from its default instance and adding no
 * accessors of its own.
 */
package presence;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.presence.StatusEntry;

public final class StatusEntryBuilder extends GeneratedMessageLite.Builder<StatusEntry, StatusEntryBuilder> implements StatusEntryOrBuilder {
    public StatusEntryBuilder() {
        super(StatusEntry.DEFAULT_INSTANCE);
    }
}
