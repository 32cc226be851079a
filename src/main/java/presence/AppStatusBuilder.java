/*
 * Builder for the AppStatus protobuf message, built on protobuf-lite's
 * GeneratedMessageLite.Builder. Every getter reads straight from the builder's current message
 * instance, so each returns whatever has been set so far. The class defines no setters of its own
 * and exposes only the read side declared by AppStatusOrBuilder.
 */
package presence;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.presence.AppStatus;
import com.sellerex.websocket.proxy.protocol.presence.StatusEntry;

import java.util.List;

public final class AppStatusBuilder extends GeneratedMessageLite.Builder<AppStatus, AppStatusBuilder> implements AppStatusOrBuilder {
    /**
     * Starting from DEFAULT_INSTANCE means a fresh builder reports every field at its default
     * value until something is set.
     */
    public AppStatusBuilder() {
        super(AppStatus.DEFAULT_INSTANCE);
    }

    @Override
    public String getApplication() {
        return instance.getApplication();
    }

    @Override
    public ByteString getApplicationBytes() {
        return instance.getApplicationBytes();
    }

    @Override
    public String getApplicationAccount() {
        return instance.getApplicationAccount();
    }

    @Override
    public ByteString getApplicationAccountBytes() {
        return instance.getApplicationAccountBytes();
    }

    @Override
    public long getSequenceNumber() {
        return instance.getSequenceNumber();
    }

    @Override
    public AppStatusState getStatus() {
        return instance.getStatus();
    }

    /**
     * In protobuf's enum convention this is the raw wire number, which can carry a value that
     * getStatus has no constant for.
     */
    @Override
    public int getStatusValue() {
        return instance.getStatusValue();
    }

    @Override
    public long getStatusTimestamp() {
        return instance.getStatusTimestamp();
    }

    @Override
    public List<StatusEntry> getStatusesList() {
        return instance.getStatusesList();
    }

    @Override
    public List<? extends StatusEntryOrBuilder> getStatusesOrBuilderList() {
        return instance.getStatusesOrBuilderList();
    }

    @Override
    public int getStatusesCount() {
        return instance.getStatusesCount();
    }

    @Override
    public StatusEntry getStatuses(int index) {
        return instance.getStatuses(index);
    }

    @Override
    public StatusEntryOrBuilder getStatusesOrBuilder(int index) {
        return instance.getStatusesOrBuilder(index);
    }
}
