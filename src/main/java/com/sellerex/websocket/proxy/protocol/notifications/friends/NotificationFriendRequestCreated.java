package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationFriendRequestCreatedBuilder;

public final class NotificationFriendRequestCreated extends
        GeneratedMessageLite<NotificationFriendRequestCreated, NotificationFriendRequestCreatedBuilder> implements
        MessageLiteOrBuilder {
    public static final NotificationFriendRequestCreated DEFAULT_INSTANCE;
    public static final int REQUESTER_ACCOUNT_FIELD_NUMBER = 1;
    public static final int REQUESTER_IMAGE_FIELD_NUMBER = 3;
    public static final int REQUESTER_NAME_FIELD_NUMBER = 2;
    private static volatile Parser<NotificationFriendRequestCreated> PARSER;
    private IdSocialAccount requesterAccount_;
    private IdImage requesterImage_;
    private String requesterName_ = "";

    static {
        NotificationFriendRequestCreated notificationFriendRequestCreated = new NotificationFriendRequestCreated();
        DEFAULT_INSTANCE = notificationFriendRequestCreated;
        GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestCreated.class, notificationFriendRequestCreated);
    }

    private NotificationFriendRequestCreated() {
    }

    public static void access$100(NotificationFriendRequestCreated created, IdSocialAccount account) {
        created.setRequesterAccount(account);
    }

    public static void access$200(NotificationFriendRequestCreated created, IdSocialAccount account) {
        created.mergeRequesterAccount(account);
    }

    public static void access$300(NotificationFriendRequestCreated created) {
        created.clearRequesterAccount();
    }

    public static void access$400(NotificationFriendRequestCreated created, String name) {
        created.setRequesterName(name);
    }

    public static void access$500(NotificationFriendRequestCreated created) {
        created.clearRequesterName();
    }

    public static void access$600(NotificationFriendRequestCreated created, ByteString nameBytes) {
        created.setRequesterNameBytes(nameBytes);
    }

    public static void access$700(NotificationFriendRequestCreated created, IdImage image) {
        created.setRequesterImage(image);
    }

    public static void access$800(NotificationFriendRequestCreated created, IdImage image) {
        created.mergeRequesterImage(image);
    }

    public static void access$900(NotificationFriendRequestCreated created) {
        created.clearRequesterImage();
    }

    private void clearRequesterAccount() {
        this.requesterAccount_ = null;
    }

    private void clearRequesterImage() {
        this.requesterImage_ = null;
    }

    private void clearRequesterName() {
        this.requesterName_ = getDefaultInstance().getRequesterName();
    }

    public static NotificationFriendRequestCreated getDefaultInstance() {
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

    private void mergeRequesterImage(IdImage idImage) {
        idImage.getClass();
        IdImage idImage2 = this.requesterImage_;
        if (idImage2 == null || idImage2 == IdImage.getDefaultInstance()) {
            this.requesterImage_ = idImage;
            return;
        }
        GeneratedMessageLite.Builder builderNewBuilder = IdImage.newBuilder(this.requesterImage_);
        builderNewBuilder.mergeFrom(idImage);
        this.requesterImage_ = (IdImage) builderNewBuilder.buildPartial();
    }

    public static NotificationFriendRequestCreatedBuilder newBuilder() {
        return (NotificationFriendRequestCreatedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationFriendRequestCreated parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationFriendRequestCreated> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRequesterAccount(IdSocialAccount idSocialAccount) {
        idSocialAccount.getClass();
        this.requesterAccount_ = idSocialAccount;
    }

    private void setRequesterImage(IdImage idImage) {
        idImage.getClass();
        this.requesterImage_ = idImage;
    }

    private void setRequesterName(String str) {
        str.getClass();
        this.requesterName_ = str;
    }

    private void setRequesterNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.requesterName_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"requesterAccount_", "requesterName_", "requesterImage_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0208\u0003\t", objArr);
            case 3:
                return new NotificationFriendRequestCreated();
            case 4:
                return new NotificationFriendRequestCreatedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationFriendRequestCreated> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NotificationFriendRequestCreated.class) {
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

    public IdImage getRequesterImage() {
        IdImage idImage = this.requesterImage_;
        return idImage == null ? IdImage.getDefaultInstance() : idImage;
    }

    public String getRequesterName() {
        return this.requesterName_;
    }

    public ByteString getRequesterNameBytes() {
        return ByteString.copyFromUtf8(this.requesterName_);
    }

    public boolean hasRequesterAccount() {
        return this.requesterAccount_ != null;
    }

    public boolean hasRequesterImage() {
        return this.requesterImage_ != null;
    }

    public static NotificationFriendRequestCreatedBuilder newBuilder(NotificationFriendRequestCreated notificationFriendRequestCreated) {
        return (NotificationFriendRequestCreatedBuilder) DEFAULT_INSTANCE.createBuilder(notificationFriendRequestCreated);
    }

    public static NotificationFriendRequestCreated parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationFriendRequestCreated parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NotificationFriendRequestCreated parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationFriendRequestCreated parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationFriendRequestCreated parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationFriendRequestCreated parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
