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

import builders.NotificationCustomBuilder;

public final class NotificationCustom extends GeneratedMessageLite<NotificationCustom, NotificationCustomBuilder> implements MessageLiteOrBuilder {
    public static final int BUTTONKEY_FIELD_NUMBER = 2;
    public static final int GAMEICONKEY_FIELD_NUMBER = 5;
    public static final int LINK_FIELD_NUMBER = 3;
    public static final int LOGOIMAGEKEY_FIELD_NUMBER = 4;
    public static final int MESSAGEKEY_FIELD_NUMBER = 1;
    private static volatile Parser<NotificationCustom> PARSER;
    public static final NotificationCustom DEFAULT_INSTANCE = new NotificationCustom();
    private String messageKey_ = "";
    private String buttonKey_ = "";
    private String link_ = "";
    private String logoImageKey_ = "";
    private String gameIconKey_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NotificationCustom.class, DEFAULT_INSTANCE);
    }

    private NotificationCustom() {}

    // Accessors through which the builder reaches the private mutators.
    public static void access$100(NotificationCustom custom, String value) {
        custom.setMessageKey(value);
    }

    public static void access$1000(NotificationCustom custom, String value) {
        custom.setLogoImageKey(value);
    }

    public static void access$1100(NotificationCustom custom) {
        custom.clearLogoImageKey();
    }

    public static void access$1200(NotificationCustom custom, ByteString value) {
        custom.setLogoImageKeyBytes(value);
    }

    public static void access$1300(NotificationCustom custom, String value) {
        custom.setGameIconKey(value);
    }

    public static void access$1400(NotificationCustom custom) {
        custom.clearGameIconKey();
    }

    public static void access$1500(NotificationCustom custom, ByteString value) {
        custom.setGameIconKeyBytes(value);
    }

    public static void access$200(NotificationCustom custom) {
        custom.clearMessageKey();
    }

    public static void access$300(NotificationCustom custom, ByteString value) {
        custom.setMessageKeyBytes(value);
    }

    public static void access$400(NotificationCustom custom, String value) {
        custom.setButtonKey(value);
    }

    public static void access$500(NotificationCustom custom) {
        custom.clearButtonKey();
    }

    public static void access$600(NotificationCustom custom, ByteString value) {
        custom.setButtonKeyBytes(value);
    }

    public static void access$700(NotificationCustom custom, String value) {
        custom.setLink(value);
    }

    public static void access$800(NotificationCustom custom) {
        custom.clearLink();
    }

    public static void access$900(NotificationCustom custom, ByteString value) {
        custom.setLinkBytes(value);
    }

    private void clearButtonKey() {
        buttonKey_ = getDefaultInstance().getButtonKey();
    }

    private void clearGameIconKey() {
        gameIconKey_ = getDefaultInstance().getGameIconKey();
    }

    private void clearLink() {
        link_ = getDefaultInstance().getLink();
    }

    private void clearLogoImageKey() {
        logoImageKey_ = getDefaultInstance().getLogoImageKey();
    }

    private void clearMessageKey() {
        messageKey_ = getDefaultInstance().getMessageKey();
    }

    public static NotificationCustom getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationCustomBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationCustom parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationCustom parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NotificationCustom> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setButtonKey(String value) {
        value.getClass();
        buttonKey_ = value;
    }

    private void setButtonKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        buttonKey_ = value.toStringUtf8();
    }

    private void setGameIconKey(String value) {
        value.getClass();
        gameIconKey_ = value;
    }

    private void setGameIconKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        gameIconKey_ = value.toStringUtf8();
    }

    private void setLink(String value) {
        value.getClass();
        link_ = value;
    }

    private void setLinkBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        link_ = value.toStringUtf8();
    }

    private void setLogoImageKey(String value) {
        value.getClass();
        logoImageKey_ = value;
    }

    private void setLogoImageKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        logoImageKey_ = value.toStringUtf8();
    }

    private void setMessageKey(String value) {
        value.getClass();
        messageKey_ = value;
    }

    private void setMessageKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        messageKey_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"messageKey_", "buttonKey_", "link_", "logoImageKey_", "gameIconKey_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", objects);
            case 3:
                return new NotificationCustom();
            case 4:
                return new NotificationCustomBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationCustom> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationCustom.class) {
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

    public String getButtonKey() {
        return buttonKey_;
    }

    public ByteString getButtonKeyBytes() {
        return ByteString.copyFromUtf8(buttonKey_);
    }

    public String getGameIconKey() {
        return gameIconKey_;
    }

    public ByteString getGameIconKeyBytes() {
        return ByteString.copyFromUtf8(gameIconKey_);
    }

    public String getLink() {
        return link_;
    }

    public ByteString getLinkBytes() {
        return ByteString.copyFromUtf8(link_);
    }

    public String getLogoImageKey() {
        return logoImageKey_;
    }

    public ByteString getLogoImageKeyBytes() {
        return ByteString.copyFromUtf8(logoImageKey_);
    }

    public String getMessageKey() {
        return messageKey_;
    }

    public ByteString getMessageKeyBytes() {
        return ByteString.copyFromUtf8(messageKey_);
    }

    public static NotificationCustomBuilder newBuilder(NotificationCustom prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationCustom parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationCustom parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationCustom parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationCustom parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationCustom parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationCustom parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationCustom parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationCustom parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationCustom parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static NotificationCustom parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }
}
