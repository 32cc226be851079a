package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationAddIngameFriendsBuilder;

public final class NotificationAddIngameFriends extends GeneratedMessageLite<NotificationAddIngameFriends, NotificationAddIngameFriendsBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<NotificationAddIngameFriends> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public static final NotificationAddIngameFriends DEFAULT_INSTANCE = new NotificationAddIngameFriends();
    private String token_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NotificationAddIngameFriends.class, DEFAULT_INSTANCE);
    }

    private NotificationAddIngameFriends() {}

    // Accessors through which the builder reaches the private mutators.
    public static void access$100(NotificationAddIngameFriends friends, String value) {
        friends.setToken(value);
    }

    public static void access$200(NotificationAddIngameFriends friends) {
        friends.clearToken();
    }

    public static void access$300(NotificationAddIngameFriends friends, ByteString value) {
        friends.setTokenBytes(value);
    }

    private void clearToken() {
        token_ = getDefaultInstance().getToken();
    }

    public static NotificationAddIngameFriends getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationAddIngameFriendsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationAddIngameFriends parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationAddIngameFriends parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationAddIngameFriends> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setToken(String value) {
        value.getClass();
        token_ = value;
    }

    private void setTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        token_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case 3:
                return new NotificationAddIngameFriends();
            case 4:
                return new NotificationAddIngameFriendsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationAddIngameFriends> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationAddIngameFriends.class) {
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

    public String getToken() {
        return token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    public static NotificationAddIngameFriendsBuilder newBuilder(NotificationAddIngameFriends prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationAddIngameFriends parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationAddIngameFriends parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationAddIngameFriends parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationAddIngameFriends parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationAddIngameFriends parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationAddIngameFriends parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationAddIngameFriends parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationAddIngameFriends parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationAddIngameFriends parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static NotificationAddIngameFriends parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }
}
