package presence;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.presence.AppStatus;

/**
 * Protobuf-lite builder for AppStatus, starting from its default instance.
 */
public final class AppStatusBuilder extends GeneratedMessageLite.Builder<AppStatus, AppStatusBuilder> implements AppStatusOrBuilder {
    public AppStatusBuilder() {
        super(AppStatus.DEFAULT_INSTANCE);
    }
}
