package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationFriendRequestRejectedBuilder;

public final class NotificationFriendRequestRejected extends
        GeneratedMessageLite<NotificationFriendRequestRejected, NotificationFriendRequestRejectedBuilder> implements
        MessageLiteOrBuilder {
    public static final NotificationFriendRequestRejected DEFAULT_INSTANCE;
    private static volatile Parser<NotificationFriendRequestRejected> PARSER;
    public static final int REQUESTEE_ACCOUNT_FIELD_NUMBER = 1;
    private IdSocialAccount requesteeAccount_;

    static {
        NotificationFriendRequestRejected notificationFriendRequestRejected = new NotificationFriendRequestRejected();
        DEFAULT_INSTANCE = notificationFriendRequestRejected;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestRejected.class,
                notificationFriendRequestRejected);
    }

    private NotificationFriendRequestRejected() {
    }

    public static void access$100(NotificationFriendRequestRejected rejected, IdSocialAccount account) {
        rejected.setRequesteeAccount(account);
    }

    public static void access$200(NotificationFriendRequestRejected rejected, IdSocialAccount account) {
        rejected.mergeRequesteeAccount(account);
    }

    public static void access$300(NotificationFriendRequestRejected rejected) {
        rejected.clearRequesteeAccount();
    }

    private void clearRequesteeAccount() {
        this.requesteeAccount_ = null;
    }

    public static NotificationFriendRequestRejected getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequesteeAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        IdSocialAccount idSocialAccount2 = this.requesteeAccount_;
        if (idSocialAccount2 == null || idSocialAccount2 == IdSocialAccount.getDefaultInstance()) {
            this.requesteeAccount_ = idSocialAccount;
            return;
        }
        GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.requesteeAccount_);
        builder.mergeFrom(idSocialAccount);
        this.requesteeAccount_ = (IdSocialAccount) builder.buildPartial();
    }

    public static NotificationFriendRequestRejectedBuilder newBuilder() {
        return (NotificationFriendRequestRejectedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestRejected parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationFriendRequestRejected> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequesteeAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        this.requesteeAccount_ = idSocialAccount;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"requesteeAccount_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", objArr);
            case 3:
                return new NotificationFriendRequestRejected();
            case 4:
                return new NotificationFriendRequestRejectedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestRejected> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NotificationFriendRequestRejected.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IdSocialAccount getRequesteeAccount() {
        IdSocialAccount idSocialAccount = this.requesteeAccount_;
        return idSocialAccount == null ? IdSocialAccount.getDefaultInstance() : idSocialAccount;
    }

    public boolean hasRequesteeAccount() {
        return this.requesteeAccount_ != null;
    }

    public static NotificationFriendRequestRejectedBuilder newBuilder(NotificationFriendRequestRejected notificationFriendRequestRejected) {
        NotificationFriendRequestRejectedBuilder builder = (NotificationFriendRequestRejectedBuilder) DEFAULT_INSTANCE.createBuilder(notificationFriendRequestRejected);
        return builder;
    }

    public static NotificationFriendRequestRejected parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationFriendRequestRejected parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NotificationFriendRequestRejected parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestRejected parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestRejected parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestRejected parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
