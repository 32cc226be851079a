package com.sellerex.websocket.proxy.protocol;

import com.google.protobuf.AbstractMessageLite;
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

import messages.ClientTokenBuilder;
import messages.ClientPlatform;

public final class ClientToken extends GeneratedMessageLite<ClientToken, ClientTokenBuilder>
        implements MessageLiteOrBuilder {

    private ClientToken() {
    }

    public static final int VERSION_FIELD_NUMBER        = 1;
    public static final int SDK_VERSION_FIELD_NUMBER    = 2;
    public static final int PLATFORM_FIELD_NUMBER       = 3;
    public static final int DEPRECATED_TOKEN_FIELD_NUMBER = 4;
    public static final int LANGUAGE_FIELD_NUMBER       = 5;
    public static final int ACCOUNT_TOKEN_FIELD_NUMBER  = 6;
    public static final int APP_TOKEN_FIELD_NUMBER      = 7;
    public static final int ANDROID_ID_FIELD_NUMBER     = 8;
    public static final int APPLE_IDFV_FIELD_NUMBER     = 9;

    private static volatile Parser<ClientToken> PARSER;
    public static final ClientToken DEFAULT_INSTANCE = new ClientToken();

    private int version_;
    private int sdkVersion_;
    private int platform_;
    private String dEPRECATEDToken_ = "";
    private String language_ = "";
    private String accountToken_ = "";
    private String appToken_ = "";
    private String androidId_ = "";
    private String appleIdfv_ = "";

    // Static wrappers around the private mutators
    public static void access$1000(ClientToken token, ByteString bytes) { token.setDEPRECATEDTokenBytes(bytes); }
    public static void access$1200(ClientToken token) { token.clearLanguage(); }
    public static void access$1300(ClientToken token, ByteString bytes) { token.setLanguageBytes(bytes); }
    public static void access$1500(ClientToken token) { token.clearAccountToken(); }
    public static void access$1600(ClientToken token, ByteString bytes) { token.setAccountTokenBytes(bytes); }
    public static void access$1800(ClientToken token) { token.clearAppToken(); }
    public static void access$1900(ClientToken token, ByteString bytes) { token.setAppTokenBytes(bytes); }
    public static void access$200(ClientToken token) { token.clearVersion(); }
    public static void access$2100(ClientToken token) { token.clearAndroidId(); }
    public static void access$2200(ClientToken token, ByteString bytes) { token.setAndroidIdBytes(bytes); }
    public static void access$2300(ClientToken token, String value) { token.setAppleIdfv(value); }
    public static void access$2400(ClientToken token) { token.clearAppleIdfv(); }
    public static void access$2500(ClientToken token, ByteString bytes) { token.setAppleIdfvBytes(bytes); }
    public static void access$400(ClientToken token) { token.clearSdkVersion(); }
    public static void access$500(ClientToken token, int value) { token.setPlatformValue(value); }
    public static void access$700(ClientToken token) { token.clearPlatform(); }
    public static void access$800(ClientToken token, String value) { token.setDEPRECATEDToken(value); }
    public static void access$900(ClientToken token) { token.clearDEPRECATEDToken(); }

    public final void setVersion(int value) { version_ = value; }
    private void clearVersion() { version_ = 0; }
    public final void setSdkVersion(int value) { sdkVersion_ = value; }
    private void clearSdkVersion() { sdkVersion_ = 0; }
    public final void setPlatform(ClientPlatform value) { platform_ = value.getNumber(); }
    private void setPlatformValue(int value) { this.platform_ = value; }
    private void clearPlatform() { platform_ = 0; }
    private void setDEPRECATEDToken(String value) { value.getClass(); dEPRECATEDToken_ = value; }
    private void setDEPRECATEDTokenBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); dEPRECATEDToken_ = value.toStringUtf8(); }
    private void clearDEPRECATEDToken() { dEPRECATEDToken_ = getDefaultInstance().getDEPRECATEDToken(); }
    public final void setLanguage(String value) { value.getClass(); language_ = value; }
    private void setLanguageBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); language_ = value.toStringUtf8(); }
    private void clearLanguage() { language_ = getDefaultInstance().getLanguage(); }
    public final void setAccountToken(String value) { value.getClass(); accountToken_ = value; }
    private void setAccountTokenBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); accountToken_ = value.toStringUtf8(); }
    private void clearAccountToken() { accountToken_ = getDefaultInstance().getAccountToken(); }
    public final void setAppToken(String value) { value.getClass(); appToken_ = value; }
    private void setAppTokenBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); appToken_ = value.toStringUtf8(); }
    private void clearAppToken() { appToken_ = getDefaultInstance().getAppToken(); }
    public final void setAndroidId(String value) { value.getClass(); androidId_ = value; }
    private void setAndroidIdBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); androidId_ = value.toStringUtf8(); }
    private void clearAndroidId() { androidId_ = getDefaultInstance().getAndroidId(); }
    private void setAppleIdfv(String value) { value.getClass(); appleIdfv_ = value; }
    private void setAppleIdfvBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); appleIdfv_ = value.toStringUtf8(); }
    private void clearAppleIdfv() { appleIdfv_ = getDefaultInstance().getAppleIdfv(); }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {
                        "version_",
                        "sdkVersion_",
                        "platform_",
                        "dEPRECATEDToken_",
                        "language_",
                        "accountToken_",
                        "appToken_",
                        "androidId_",
                        "appleIdfv_"
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\f\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208",
                        objects
                );
            }

            case NEW_MUTABLE_INSTANCE:
                return new ClientToken();

            case NEW_BUILDER:
                return new ClientTokenBuilder();

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER: {
                Parser<ClientToken> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    // Getters
    public int getVersion() { return version_; }
    public int getSdkVersion() { return sdkVersion_; }
    public ClientPlatform getPlatform() {
        ClientPlatform platform;
        switch (platform_) {
            case 0:
                platform = ClientPlatform.PLATFORM_UNSPECIFIED;
                break;
            case 1:
                platform = ClientPlatform.PLATFORM_ANDROID;
                break;
            case 2:
                platform = ClientPlatform.PLATFORM_IOS;
                break;
            default:
                platform = null;
                break;
        }
        return platform == null ? ClientPlatform.UNRECOGNIZED : platform;
    }
    public int getPlatformValue() { return platform_; }
    public String getDEPRECATEDToken() { return dEPRECATEDToken_; }
    public ByteString getDEPRECATEDTokenBytes() { return ByteString.copyFromUtf8(dEPRECATEDToken_); }
    public String getLanguage() { return language_; }
    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }
    public String getAccountToken() { return accountToken_; }
    public ByteString getAccountTokenBytes() {
        return ByteString.copyFromUtf8(accountToken_);
    }
    public String getAppToken() { return appToken_; }
    public ByteString getAppTokenBytes() {
        return ByteString.copyFromUtf8(appToken_);
    }
    public String getAndroidId() { return androidId_; }
    public ByteString getAndroidIdBytes() {
        return ByteString.copyFromUtf8(androidId_);
    }
    public String getAppleIdfv() { return appleIdfv_; }
    public ByteString getAppleIdfvBytes() {
        return ByteString.copyFromUtf8(appleIdfv_);
    }

    // Static factories
    public static ClientToken getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static ClientTokenBuilder newBuilder() { return (ClientTokenBuilder) DEFAULT_INSTANCE.createBuilder(); }
    public static ClientTokenBuilder newBuilder(ClientToken prototype) {
        return (ClientTokenBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ClientToken> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public static ClientToken parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientToken parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientToken parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientToken parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientToken parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static ClientToken parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static ClientToken parseFrom(CodedInputStream input) throws IOException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientToken parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientToken parseFrom(java.io.InputStream input) throws IOException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientToken parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ClientToken) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientToken parseDelimitedFrom(java.io.InputStream input) throws IOException {
        return (ClientToken) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientToken parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ClientToken) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientToken.class, DEFAULT_INSTANCE);
    }
}
