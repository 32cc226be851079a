package com.sellerex.websocket.proxy.protocol.presence;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import presence.AppStatusBuilder;
import presence.AppStatusOrBuilder;
import presence.AppStatusState;
import presence.StatusEntryOrBuilder;

public final class AppStatus extends GeneratedMessageLite<AppStatus, AppStatusBuilder> implements AppStatusOrBuilder {
    public static final int APPLICATIONACCOUNT_FIELD_NUMBER = 6;
    public static final int APPLICATION_FIELD_NUMBER = 2;
    public static final AppStatus DEFAULT_INSTANCE;
    private static volatile Parser<AppStatus> PARSER;
    public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 1;
    public static final int STATUSES_FIELD_NUMBER = 5;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int STATUS_TIMESTAMP_FIELD_NUMBER = 4;
    private String application_ = "";
    private String applicationAccount_ = "";
    private long sequenceNumber_;
    private int status_;
    private long statusTimestamp_;
    private Internal.ProtobufList<StatusEntry> statuses_ = emptyProtobufList();

    private AppStatus() {
    }

    // Entry points for the builder, which lives in another package.
    public static void accessSetSequenceNumber(AppStatus status, long l) {
        status.setSequenceNumber(l);
    }

    public static void accessClearStatusTimestamp(AppStatus status) {
        status.clearStatusTimestamp();
    }

    public static void accessSetStatuses(AppStatus status, int i, StatusEntry entry) {
        status.setStatuses(i, entry);
    }

    public static void accessAddStatuses(AppStatus status, StatusEntry entry) {
        status.addStatuses(entry);
    }

    public static void accessAddStatusesAt(AppStatus status, int i, StatusEntry entry) {
        status.addStatuses(i, entry);
    }

    public static void accessAddAllStatuses(AppStatus status, Iterable iterable) {
        status.addAllStatuses(iterable);
    }

    public static void accessClearStatuses(AppStatus status) {
        status.clearStatuses();
    }

    public static void accessRemoveStatuses(AppStatus status, int i) {
        status.removeStatuses(i);
    }

    public static void accessSetApplicationAccount(AppStatus status, String s) {
        status.setApplicationAccount(s);
    }

    public static void accessClearApplicationAccount(AppStatus status) {
        status.clearApplicationAccount();
    }

    public static void accessSetApplicationAccountBytes(AppStatus status, ByteString bytes) {
        status.setApplicationAccountBytes(bytes);
    }

    public static void accessClearSequenceNumber(AppStatus status) {
        status.clearSequenceNumber();
    }

    public static void accessSetApplication(AppStatus status, String s) {
        status.setApplication(s);
    }

    public static void accessClearApplication(AppStatus status) {
        status.clearApplication();
    }

    public static void accessSetApplicationBytes(AppStatus status, ByteString bytes) {
        status.setApplicationBytes(bytes);
    }

    public static void accessSetStatusValue(AppStatus status, int i) {
        status.setStatusValue(i);
    }

    public static void accessSetStatus(AppStatus status, AppStatusState state) {
        status.setStatus(state);
    }

    public static void accessClearStatus(AppStatus status) {
        status.clearStatus();
    }

    public static void accessSetStatusTimestamp(AppStatus status, long l) {
        status.setStatusTimestamp(l);
    }

    private void addAllStatuses(Iterable<? extends StatusEntry> values) {
        ensureStatusesIsMutable();
        AbstractMessageLite.addAll(values, this.statuses_);
    }

    private void addStatuses(StatusEntry value) {
        value.getClass();
        ensureStatusesIsMutable();
        this.statuses_.add(value);
    }

    private void addStatuses(int index, StatusEntry value) {
        value.getClass();
        ensureStatusesIsMutable();
        this.statuses_.add(index, value);
    }

    private void clearApplication() {
        this.application_ = getDefaultInstance().getApplication();
    }

    private void clearApplicationAccount() {
        this.applicationAccount_ = getDefaultInstance().getApplicationAccount();
    }

    private void clearSequenceNumber() {
        this.sequenceNumber_ = 0;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearStatusTimestamp() {
        this.statusTimestamp_ = 0;
    }

    private void clearStatuses() {
        this.statuses_ = emptyProtobufList();
    }

    private void ensureStatusesIsMutable() {
        Internal.ProtobufList<StatusEntry> tmp = this.statuses_;
        if (!tmp.isModifiable()) {
            this.statuses_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static AppStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppStatusBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AppStatus parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AppStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeStatuses(int index) {
        ensureStatusesIsMutable();
        this.statuses_.remove(index);
    }

    private void setApplication(String value) {
        value.getClass();
        this.application_ = value;
    }

    private void setApplicationAccount(String value) {
        value.getClass();
        this.applicationAccount_ = value;
    }

    private void setApplicationAccountBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.applicationAccount_ = value.toStringUtf8();
    }

    private void setApplicationBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.application_ = value.toStringUtf8();
    }

    private void setSequenceNumber(long value) {
        this.sequenceNumber_ = value;
    }

    private void setStatus(AppStatusState value) {
        this.status_ = value.getNumber();
    }

    private void setStatusTimestamp(long value) {
        this.statusTimestamp_ = value;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatuses(int index, StatusEntry value) {
        value.getClass();
        ensureStatusesIsMutable();
        this.statuses_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\u0001\0\u0001\u0002\u0002\u0208\u0003\f\u0004\u0002\u0005\u001b\u0006\u0208", new Object[]{"sequenceNumber_", "application_", "status_", "statusTimestamp_", "statuses_", StatusEntry.class, "applicationAccount_"});
            case 3:
                return new AppStatus();
            case 4:
                return new AppStatusBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AppStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (AppStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getApplication() {
        return this.application_;
    }

    @Override
    public ByteString getApplicationBytes() {
        return ByteString.copyFromUtf8(this.application_);
    }

    @Override
    public String getApplicationAccount() {
        return this.applicationAccount_;
    }

    @Override
    public ByteString getApplicationAccountBytes() {
        return ByteString.copyFromUtf8(this.applicationAccount_);
    }

    @Override
    public long getSequenceNumber() {
        return this.sequenceNumber_;
    }

    @Override
    public AppStatusState getStatus() {
        AppStatusState result = AppStatusState.forNumber(this.status_);
        return result == null ? AppStatusState.UNRECOGNIZED : result;
    }

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    @Override
    public long getStatusTimestamp() {
        return this.statusTimestamp_;
    }

    @Override
    public List<StatusEntry> getStatusesList() {
        return this.statuses_;
    }

    @Override
    public List<? extends StatusEntryOrBuilder> getStatusesOrBuilderList() {
        return this.statuses_;
    }

    @Override
    public int getStatusesCount() {
        return this.statuses_.size();
    }

    @Override
    public StatusEntry getStatuses(int index) {
        return this.statuses_.get(index);
    }

    @Override
    public StatusEntryOrBuilder getStatusesOrBuilder(int index) {
        return this.statuses_.get(index);
    }

    public static AppStatusBuilder newBuilder(AppStatus prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AppStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatus parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatus parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        AppStatus defaultInstance = new AppStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AppStatus.class, defaultInstance);
    }
}
