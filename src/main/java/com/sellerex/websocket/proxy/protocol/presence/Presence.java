package com.sellerex.websocket.proxy.protocol.presence;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import presence.AppStatusOrBuilder;
import presence.PresenceBuilder;
import presence.PresenceOrBuilder;

public final class Presence extends GeneratedMessageLite<Presence, PresenceBuilder>
        implements PresenceOrBuilder {
    public static final int ACCOUNT_FIELD_NUMBER = 2;
    public static final int OBSOLETE_ACCOUNT_FIELD_NUMBER = 1;
    private static volatile Parser<Presence> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 3;
    private String account_ = "";
    private IdSocialAccount oBSOLETEAccount_;
    private ProtobufList<AppStatus> status_ = GeneratedMessageLite.emptyProtobufList();

    public static final Presence DEFAULT_INSTANCE = new Presence();

    static {
        GeneratedMessageLite.registerDefaultInstance(Presence.class, DEFAULT_INSTANCE);
    }

    private Presence() {
    }

    private void addAllStatus(Iterable<? extends AppStatus> iterable) {
        ensureStatusIsMutable();
        AbstractMessageLite.addAll(iterable, this.status_);
    }

    private void addStatus(AppStatus appStatus) {
        appStatus.getClass();
        ensureStatusIsMutable();
        this.status_.add(appStatus);
    }

    private void clearAccount() {
        this.account_ = getDefaultInstance().getAccount();
    }

    private void clearOBSOLETEAccount() {
        this.oBSOLETEAccount_ = null;
    }

    private void clearStatus() {
        this.status_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureStatusIsMutable() {
        ProtobufList<AppStatus> protobufList = this.status_;
        if (!protobufList.isModifiable()) {
            this.status_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static Presence getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeOBSOLETEAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        IdSocialAccount idSocialAccount2 = this.oBSOLETEAccount_;
        if (idSocialAccount2 == null || idSocialAccount2 == IdSocialAccount.getDefaultInstance()) {
            this.oBSOLETEAccount_ = idSocialAccount;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = IdSocialAccount.newBuilder(this.oBSOLETEAccount_);
        newBuilder.mergeFrom(idSocialAccount);

        this.oBSOLETEAccount_ = (IdSocialAccount) newBuilder.buildPartial();
    }

    public static PresenceBuilder newBuilder() {
        return (PresenceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Presence parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Presence parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser<Presence> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeStatus(int i) {
        ensureStatusIsMutable();
        this.status_.remove(i);
    }

    private void setAccount(String str) {
        str.getClass();
        this.account_ = str;
    }

    private void setAccountBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.account_ = byteString.toStringUtf8();
    }

    private void setOBSOLETEAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        this.oBSOLETEAccount_ = idSocialAccount;
    }

    private void setStatus(int i, AppStatus appStatus) {
        appStatus.getClass();
        ensureStatusIsMutable();
        this.status_.set(i, appStatus);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"oBSOLETEAccount_", "account_", "status_", AppStatus.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\t\u0002\u0208\u0003\u001b", objects);
            case NEW_MUTABLE_INSTANCE:
                return new Presence();
            case NEW_BUILDER:
                return new PresenceBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Presence> parser = PARSER;
                if (parser == null) {
                    synchronized (Presence.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getAccount() {
        return this.account_;
    }

    public ByteString getAccountBytes() {
        return ByteString.copyFromUtf8(this.account_);
    }

    public IdSocialAccount getOBSOLETEAccount() {
        IdSocialAccount idSocialAccount = this.oBSOLETEAccount_;
        return idSocialAccount == null ? IdSocialAccount.getDefaultInstance() : idSocialAccount;
    }

    public AppStatus getStatus(int i) {
        return this.status_.get(i);
    }

    public int getStatusCount() {
        return this.status_.size();
    }

    public List<AppStatus> getStatusList() {
        return this.status_;
    }

    public AppStatusOrBuilder getStatusOrBuilder(int i) {
        return this.status_.get(i);
    }

    public List<? extends AppStatusOrBuilder> getStatusOrBuilderList() {
        return this.status_;
    }

    public boolean hasOBSOLETEAccount() {
        return this.oBSOLETEAccount_ != null;
    }

    public static PresenceBuilder newBuilder(Presence presence) {
        return (PresenceBuilder) DEFAULT_INSTANCE.createBuilder(presence);
    }

    public static Presence parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Presence parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Presence parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void addStatus(int i, AppStatus appStatus) {
        appStatus.getClass();
        ensureStatusIsMutable();
        this.status_.add(i, appStatus);
    }

    public static Presence parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Presence parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Presence parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Presence parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Presence parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Presence parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Presence parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
