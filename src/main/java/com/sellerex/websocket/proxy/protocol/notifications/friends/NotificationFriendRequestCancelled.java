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

import builders.NotificationFriendRequestCancelledBuilder;

public final class NotificationFriendRequestCancelled extends
        GeneratedMessageLite<NotificationFriendRequestCancelled, NotificationFriendRequestCancelledBuilder> implements
        MessageLiteOrBuilder {
    public static final NotificationFriendRequestCancelled DEFAULT_INSTANCE;
    public static final int REQUESTER_ACCOUNT_FIELD_NUMBER = 1;
    private static volatile Parser<NotificationFriendRequestCancelled> PARSER;
    private IdSocialAccount requesterAccount_;

    static {
        NotificationFriendRequestCancelled notificationFriendRequestCancelled = new NotificationFriendRequestCancelled();
        DEFAULT_INSTANCE = notificationFriendRequestCancelled;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestCancelled.class,
                notificationFriendRequestCancelled);
    }

    private NotificationFriendRequestCancelled() {
    }

    public static void access$100(NotificationFriendRequestCancelled cancelled, IdSocialAccount account) {
        cancelled.setRequesterAccount(account);
    }

    public static void access$200(NotificationFriendRequestCancelled cancelled, IdSocialAccount account) {
        cancelled.mergeRequesterAccount(account);
    }

    public static void access$300(NotificationFriendRequestCancelled cancelled) {
        cancelled.clearRequesterAccount();
    }

    private void clearRequesterAccount() {
        this.requesterAccount_ = null;
    }

    public static NotificationFriendRequestCancelled getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequesterAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        IdSocialAccount idSocialAccount2 = this.requesterAccount_;
        if (idSocialAccount2 == null || idSocialAccount2 == IdSocialAccount.getDefaultInstance()) {
            this.requesterAccount_ = idSocialAccount;
            return;
        }
        GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.requesterAccount_);
        builder.mergeFrom(idSocialAccount);
        this.requesterAccount_ = (IdSocialAccount) builder.buildPartial();
    }

    public static NotificationFriendRequestCancelledBuilder newBuilder() {
        return (NotificationFriendRequestCancelledBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestCancelled parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationFriendRequestCancelled> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequesterAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        this.requesterAccount_ = idSocialAccount;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"requesterAccount_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", objArr);
            case 3:
                return new NotificationFriendRequestCancelled();
            case 4:
                return new NotificationFriendRequestCancelledBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestCancelled> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NotificationFriendRequestCancelled.class) {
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

    public IdSocialAccount getRequesterAccount() {
        IdSocialAccount idSocialAccount = this.requesterAccount_;
        return idSocialAccount == null ? IdSocialAccount.getDefaultInstance() : idSocialAccount;
    }

    public boolean hasRequesterAccount() {
        return this.requesterAccount_ != null;
    }

    public static NotificationFriendRequestCancelledBuilder newBuilder(NotificationFriendRequestCancelled notificationFriendRequestCancelled) {
        NotificationFriendRequestCancelledBuilder builder = (NotificationFriendRequestCancelledBuilder) DEFAULT_INSTANCE.createBuilder(notificationFriendRequestCancelled);
        return builder;
    }

    public static NotificationFriendRequestCancelled parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationFriendRequestCancelled parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NotificationFriendRequestCancelled parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestCancelled parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestCancelled parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCancelled parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
