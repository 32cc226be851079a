package com.sellerex.websocket.proxy.protocol.notifications.promotion;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import qa.NotificationPromotionBuilder;

public final class NotificationPromotion extends GeneratedMessageLite<NotificationPromotion, NotificationPromotionBuilder> implements MessageLiteOrBuilder {
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_ = "";
    public static final int DATA_JSON_URL_FIELD_NUMBER = 6;
    private String dataJsonUrl_ = "";
    public static final int DEPRECATED_BG_IMAGE_URL_FIELD_NUMBER = 5;
    private String dEPRECATEDBgImageUrl_ = "";
    public static final int DEPRECATED_ICON_URL_FIELD_NUMBER = 4;
    private String dEPRECATEDIconUrl_ = "";
    public static final int DEPRECATED_LOCALIZATIONS_URL_FIELD_NUMBER = 3;
    private String dEPRECATEDLocalizationsUrl_ = "";
    public static final int DEPRECATED_LINK_FIELD_NUMBER = 1;
    private String dEPRECATEDLink_ = "";
    public static final NotificationPromotion DEFAULT_INSTANCE;
    private static volatile Parser<NotificationPromotion> PARSER;

    private NotificationPromotion() {
    }

    public String getDEPRECATEDBgImageUrl() {
        return this.dEPRECATEDBgImageUrl_;
    }

    public ByteString getDEPRECATEDBgImageUrlBytes() {
        return ByteString.copyFromUtf8(this.dEPRECATEDBgImageUrl_);
    }

    private void setDEPRECATEDBgImageUrl(String string) {
        Objects.requireNonNull(string);
        this.dEPRECATEDBgImageUrl_ = string;
    }

    private void clearDEPRECATEDBgImageUrl() {
        this.dEPRECATEDBgImageUrl_ = NotificationPromotion.getDefaultInstance().getDEPRECATEDBgImageUrl();
    }

    private void setDEPRECATEDBgImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.dEPRECATEDBgImageUrl_ = byteString.toStringUtf8();
    }

    public String getDEPRECATEDIconUrl() {
        return this.dEPRECATEDIconUrl_;
    }

    public ByteString getDEPRECATEDIconUrlBytes() {
        return ByteString.copyFromUtf8(this.dEPRECATEDIconUrl_);
    }

    private void setDEPRECATEDIconUrl(String string) {
        Objects.requireNonNull(string);
        this.dEPRECATEDIconUrl_ = string;
    }

    private void clearDEPRECATEDIconUrl() {
        this.dEPRECATEDIconUrl_ = NotificationPromotion.getDefaultInstance().getDEPRECATEDIconUrl();
    }

    private void setDEPRECATEDIconUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.dEPRECATEDIconUrl_ = byteString.toStringUtf8();
    }

    public String getDEPRECATEDLink() {
        return this.dEPRECATEDLink_;
    }

    public ByteString getDEPRECATEDLinkBytes() {
        return ByteString.copyFromUtf8(this.dEPRECATEDLink_);
    }

    private void setDEPRECATEDLink(String string) {
        Objects.requireNonNull(string);
        this.dEPRECATEDLink_ = string;
    }

    private void clearDEPRECATEDLink() {
        this.dEPRECATEDLink_ = NotificationPromotion.getDefaultInstance().getDEPRECATEDLink();
    }

    private void setDEPRECATEDLinkBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.dEPRECATEDLink_ = byteString.toStringUtf8();
    }

    public String getDEPRECATEDLocalizationsUrl() {
        return this.dEPRECATEDLocalizationsUrl_;
    }

    public ByteString getDEPRECATEDLocalizationsUrlBytes() {
        return ByteString.copyFromUtf8(this.dEPRECATEDLocalizationsUrl_);
    }

    private void setDEPRECATEDLocalizationsUrl(String string) {
        Objects.requireNonNull(string);
        this.dEPRECATEDLocalizationsUrl_ = string;
    }

    private void clearDEPRECATEDLocalizationsUrl() {
        this.dEPRECATEDLocalizationsUrl_ = NotificationPromotion.getDefaultInstance().getDEPRECATEDLocalizationsUrl();
    }

    private void setDEPRECATEDLocalizationsUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.dEPRECATEDLocalizationsUrl_ = byteString.toStringUtf8();
    }

    public String getDataJsonUrl() {
        return this.dataJsonUrl_;
    }

    public ByteString getDataJsonUrlBytes() {
        return ByteString.copyFromUtf8(this.dataJsonUrl_);
    }

    private void setDataJsonUrl(String string) {
        Objects.requireNonNull(string);
        this.dataJsonUrl_ = string;
    }

    private void clearDataJsonUrl() {
        this.dataJsonUrl_ = NotificationPromotion.getDefaultInstance().getDataJsonUrl();
    }

    private void setDataJsonUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.dataJsonUrl_ = byteString.toStringUtf8();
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
        this.token_ = NotificationPromotion.getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.toStringUtf8();
    }

    public static NotificationPromotion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationPromotionBuilder newBuilder() {
        return (NotificationPromotionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationPromotionBuilder newBuilder(NotificationPromotion notificationPromotion) {
        return (NotificationPromotionBuilder) DEFAULT_INSTANCE.createBuilder(notificationPromotion);
    }

    public static NotificationPromotion parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationPromotion parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NotificationPromotion parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray);
    }

    public static NotificationPromotion parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray, extensionRegistryLite);
    }

    public static NotificationPromotion parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationPromotion parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NotificationPromotion parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NotificationPromotion parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static NotificationPromotion parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationPromotion parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NotificationPromotion parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NotificationPromotion parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<NotificationPromotion> parser() {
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
                Object[] objectArray = new Object[]{"dEPRECATEDLink_", "token_", "dEPRECATEDLocalizationsUrl_", "dEPRECATEDIconUrl_", "dEPRECATEDBgImageUrl_", "dataJsonUrl_"};
                String string = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, string, objectArray);
            }
            case 3: {
                return new NotificationPromotion();
            }
            case 4: {
                return new NotificationPromotionBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<NotificationPromotion> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationPromotion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NotificationPromotion>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        NotificationPromotion notificationPromotion;
        DEFAULT_INSTANCE = notificationPromotion = new NotificationPromotion();
        GeneratedMessageLite.registerDefaultInstance(NotificationPromotion.class, notificationPromotion);
    }
}
