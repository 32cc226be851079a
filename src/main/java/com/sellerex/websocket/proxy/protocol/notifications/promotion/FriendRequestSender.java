package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.FriendRequestSenderBuilder;
import builders.FriendRequestSenderOrBuilder;

public final class FriendRequestSender extends GeneratedMessageLite<FriendRequestSender, FriendRequestSenderBuilder> implements FriendRequestSenderOrBuilder {
    public static final int FROM_SCID_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<FriendRequestSender> PARSER;
    public static final FriendRequestSender DEFAULT_INSTANCE = new FriendRequestSender();
    private IdImage image_;
    private String fromScid_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FriendRequestSender.class, DEFAULT_INSTANCE);
    }

    private FriendRequestSender() {
    }

    // Accessors through which the builder reaches the private mutators.
    public static void access$100(FriendRequestSender sender, String value) {
        sender.setFromScid(value);
    }

    public static void access$200(FriendRequestSender sender) {
        sender.clearFromScid();
    }

    public static void access$300(FriendRequestSender sender, ByteString value) {
        sender.setFromScidBytes(value);
    }

    public static void access$400(FriendRequestSender sender, String value) {
        sender.setName(value);
    }

    public static void access$500(FriendRequestSender sender) {
        sender.clearName();
    }

    public static void access$600(FriendRequestSender sender, ByteString value) {
        sender.setNameBytes(value);
    }

    public static void access$700(FriendRequestSender sender, IdImage image) {
        sender.setImage(image);
    }

    public static void access$800(FriendRequestSender sender, IdImage image) {
        sender.mergeImage(image);
    }

    public static void access$900(FriendRequestSender sender) {
        sender.clearImage();
    }

    private void clearFromScid() {
        fromScid_ = getDefaultInstance().getFromScid();
    }

    private void clearImage() {
        image_ = null;
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    public static FriendRequestSender getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeImage(IdImage image) {
        image.getClass();
        IdImage current = image_;
        if (current != null && current != IdImage.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = IdImage.newBuilder(image_);
            builder.mergeFrom(image);
            image_ = (IdImage) builder.buildPartial();
        } else {
            image_ = image;
        }
    }

    public static FriendRequestSenderBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FriendRequestSender parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendRequestSender parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<FriendRequestSender> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFromScid(String value) {
        value.getClass();
        fromScid_ = value;
    }

    private void setFromScidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        fromScid_ = value.toStringUtf8();
    }

    private void setImage(IdImage image) {
        image.getClass();
        image_ = image;
    }

    private void setName(String value) {
        value.getClass();
        name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"fromScid_", "name_", "image_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t", objects);
            case 3:
                return new FriendRequestSender();
            case 4:
                return new FriendRequestSenderBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FriendRequestSender> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendRequestSender.class) {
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

    public String getFromScid() {
        return fromScid_;
    }

    public ByteString getFromScidBytes() {
        return ByteString.copyFromUtf8(fromScid_);
    }

    public IdImage getImage() {
        IdImage instance = image_;
        if (instance == null) {
            instance = IdImage.getDefaultInstance();
        }
        return instance;
    }

    public String getName() {
        return name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    public boolean hasImage() {
        return image_ != null;
    }

    public static FriendRequestSenderBuilder newBuilder(FriendRequestSender prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FriendRequestSender parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendRequestSender parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FriendRequestSender parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendRequestSender parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendRequestSender parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendRequestSender parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendRequestSender parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendRequestSender parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendRequestSender parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static FriendRequestSender parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }
}
