/*
 * Each string field comes in two forms: a String getter and a ByteString getter for the raw bytes.
 * The repeated statuses field is read as a list, by count and by index, either as StatusEntry or
 * as StatusEntryOrBuilder.
 */
package presence;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.presence.StatusEntry;

import java.util.List;

/**
 * Read interface for AppStatus and AppStatusBuilder: the getters of AppStatus's fields.
 */
public interface AppStatusOrBuilder extends MessageLiteOrBuilder {
    String getApplication();

    ByteString getApplicationBytes();

    String getApplicationAccount();

    ByteString getApplicationAccountBytes();

    long getSequenceNumber();

    AppStatusState getStatus();

    int getStatusValue();

    long getStatusTimestamp();

    List<StatusEntry> getStatusesList();

    List<? extends StatusEntryOrBuilder> getStatusesOrBuilderList();

    int getStatusesCount();

    StatusEntry getStatuses(int index);

    StatusEntryOrBuilder getStatusesOrBuilder(int index);
}
