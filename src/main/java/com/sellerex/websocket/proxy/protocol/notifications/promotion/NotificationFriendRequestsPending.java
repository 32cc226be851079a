package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import builders.FriendRequestSenderOrBuilder;
import qa.NotificationFriendRequestsPendingBuilder;

public final class NotificationFriendRequestsPending extends GeneratedMessageLite<NotificationFriendRequestsPending, NotificationFriendRequestsPendingBuilder> implements MessageLiteOrBuilder {
    public static final NotificationFriendRequestsPending DEFAULT_INSTANCE;
    public static final int FROM_FIELD_NUMBER = 4;
    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;
    public static final int ONLY_NEW_REQUESTS_FIELD_NUMBER = 3;
    private boolean onlyNewRequests_;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";
    private Internal.ProtobufList<FriendRequestSender> from_ = emptyProtobufList();
    private static volatile Parser<NotificationFriendRequestsPending> PARSER;

    private NotificationFriendRequestsPending() {
    }

    public int getCount() {
        return this.count_;
    }

    private void setCount(int n) {
        this.count_ = n;
    }

    private void clearCount() {
        this.count_ = 0;
    }

    public boolean getOnlyNewRequests() {
        return this.onlyNewRequests_;
    }

    private void setOnlyNewRequests(boolean bl) {
        this.onlyNewRequests_ = bl;
    }

    private void clearOnlyNewRequests() {
        this.onlyNewRequests_ = false;
    }

    public List<FriendRequestSender> getFromList() {
        return this.from_;
    }

    public List<? extends FriendRequestSenderOrBuilder> getFromOrBuilderList() {
        return this.from_;
    }

    public int getFromCount() {
        return this.from_.size();
    }

    public FriendRequestSender getFrom(int n) {
        return this.from_.get(n);
    }

    public FriendRequestSenderOrBuilder getFromOrBuilder(int n) {
        return this.from_.get(n);
    }

    private void ensureFromIsMutable() {
        Internal.ProtobufList<FriendRequestSender> protobufList = this.from_;
        if (!protobufList.isModifiable()) {
            this.from_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setFrom(int n, FriendRequestSender friendRequestSender) {
        Objects.requireNonNull(friendRequestSender);
        this.ensureFromIsMutable();
        this.from_.set(n, friendRequestSender);
    }

    private void addFrom(FriendRequestSender friendRequestSender) {
        Objects.requireNonNull(friendRequestSender);
        this.ensureFromIsMutable();
        this.from_.add(friendRequestSender);
    }

    private void addFrom(int n, FriendRequestSender friendRequestSender) {
        Objects.requireNonNull(friendRequestSender);
        this.ensureFromIsMutable();
        this.from_.add(n, friendRequestSender);
    }

    private void addAllFrom(Iterable<? extends FriendRequestSender> iterable) {
        this.ensureFromIsMutable();
        AbstractMessageLite.addAll(iterable, this.from_);
    }

    private void clearFrom() {
        this.from_ = emptyProtobufList();
    }

    private void removeFrom(int n) {
        this.ensureFromIsMutable();
        this.from_.remove(n);
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String string) {
        Objects.requireNonNull(string);
        this.token_ = string;
    }

    private void clearToken() {
        this.token_ = NotificationFriendRequestsPending.getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.toStringUtf8();
    }

    public static NotificationFriendRequestsPending getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationFriendRequestsPendingBuilder newBuilder() {
        return (NotificationFriendRequestsPendingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestsPendingBuilder newBuilder(NotificationFriendRequestsPending notificationFriendRequestsPending) {
        return (NotificationFriendRequestsPendingBuilder) DEFAULT_INSTANCE.createBuilder(notificationFriendRequestsPending);
    }

    public static NotificationFriendRequestsPending parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationFriendRequestsPending parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NotificationFriendRequestsPending parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray);
    }

    public static NotificationFriendRequestsPending parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray, extensionRegistryLite);
    }

    public static NotificationFriendRequestsPending parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestsPending parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NotificationFriendRequestsPending parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NotificationFriendRequestsPending parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static NotificationFriendRequestsPending parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestsPending parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NotificationFriendRequestsPending parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NotificationFriendRequestsPending parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<NotificationFriendRequestsPending> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = new Object[]{"token_", "count_", "onlyNewRequests_", "from_", FriendRequestSender.class};
                String string = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u0007\u0004\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, string, objectArray);
            }
            case 3: {
                return new NotificationFriendRequestsPending();
            }
            case 4: {
                return new NotificationFriendRequestsPendingBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<NotificationFriendRequestsPending> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationFriendRequestsPending.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NotificationFriendRequestsPending>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        NotificationFriendRequestsPending notificationFriendRequestsPending;
        DEFAULT_INSTANCE = notificationFriendRequestsPending = new NotificationFriendRequestsPending();
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestsPending.class, notificationFriendRequestsPending);
    }
}
