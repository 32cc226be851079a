package com.sellerex.websocket.proxy.protocol.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.idcase.IdImageBuilder;

public final class IdImage extends GeneratedMessageLite<IdImage, IdImageBuilder>
        implements MessageLiteOrBuilder {
    public static final int AVATAR_IMAGE_FIELD_NUMBER = 1;
    public static final int IMAGE_URL_FIELD_NUMBER = 2;
    public static final IdImage DEFAULT_INSTANCE;
    private static volatile Parser<IdImage> PARSER;
    private String avatarImage_;
    private String imageUrl_;

    static {
        DEFAULT_INSTANCE = new IdImage();
        GeneratedMessageLite.registerDefaultInstance(IdImage.class, DEFAULT_INSTANCE);
    }

    private IdImage() {
        this.avatarImage_ = "";
        this.imageUrl_ = "";
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$100(IdImage image, String value) {
        image.setAvatarImage(value);
    }

    public static void access$200(IdImage image) {
        image.clearAvatarImage();
    }

    public static void access$300(IdImage image, ByteString value) {
        image.setAvatarImageBytes(value);
    }

    public static void access$400(IdImage image, String value) {
        image.setImageUrl(value);
    }

    public static void access$500(IdImage image) {
        image.clearImageUrl();
    }

    public static void access$600(IdImage image, ByteString value) {
        image.setImageUrlBytes(value);
    }

    public String getAvatarImage() {
        return this.avatarImage_;
    }

    public ByteString getAvatarImageBytes() {
        return ByteString.copyFromUtf8(this.avatarImage_);
    }

    private void clearAvatarImage() {
        this.avatarImage_ = getDefaultInstance().getAvatarImage();
    }

    private void setAvatarImage(String string) {
        string.getClass();
        this.avatarImage_ = string;
    }

    private void setAvatarImageBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.avatarImage_ = byteString.toStringUtf8();
    }

    /**
     * URL to the image.
     */
    public String getImageUrl() {
        return this.imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    private void setImageUrl(String string) {
        string.getClass();
        this.imageUrl_ = string;
    }

    private void setImageUrlBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imageUrl_ = byteString.toStringUtf8();
    }

    public static IdImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdImageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IdImageBuilder newBuilder(IdImage idImage) {
        return (IdImageBuilder) DEFAULT_INSTANCE.createBuilder(idImage);
    }

    public static IdImage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdImage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdImage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IdImage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IdImage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IdImage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IdImage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IdImage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static IdImage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdImage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdImage parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray);
    }

    public static IdImage parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray, extensionRegistryLite);
    }

    public static Parser<IdImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = new Object[]{"avatarImage_", "imageUrl_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objectArray);
            }
            case 3: {
                return new IdImage();
            }
            case 4: {
                return new IdImageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<IdImage> parser;
                Parser<IdImage> cached = PARSER;
                if (cached != null) {
                    return cached;
                }
                Class<IdImage> lock = IdImage.class;
                synchronized (lock) {
                    parser = PARSER;
                    if (parser == null) {
                        PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<IdImage>(DEFAULT_INSTANCE);
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
