package com.sellerex.websocket.proxy.protocol.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.idcase.ApplicationAccountBuilder;

public final class ApplicationAccount extends
    GeneratedMessageLite<
        ApplicationAccount, ApplicationAccountBuilder> implements
    MessageLiteOrBuilder {
    public static final int APP_FIELD_NUMBER = 1;
    private String app_ = "";

    public String getApp() {
        return app_;
    }

    public com.google.protobuf.ByteString
        getAppBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(app_);
    }

    private void setApp(
        String str) {
        str.getClass();
        app_ = str;
    }
    private void setAppBytes(
        com.google.protobuf.ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        app_ = bytes.toStringUtf8();
    }

    private void clearApp() {
        app_ = getDefaultInstance().getApp();
    }

    public static final int ACCOUNT_FIELD_NUMBER = 2;
    private String account_ = "";

    public String getAccount() {
        return account_;
    }

    public com.google.protobuf.ByteString
        getAccountBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(account_);
    }

    private void setAccount(
        String str) {
        str.getClass();
        account_ = str;
    }
    private void setAccountBytes(
        com.google.protobuf.ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        account_ = bytes.toStringUtf8();
    }

    private void clearAccount() {
        account_ = getDefaultInstance().getAccount();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[] {
                    "app_",
                    "account_",
                };
                String info =
                    "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ApplicationAccount();
            }
            case 4: {
                return new ApplicationAccountBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<ApplicationAccount> parser = PARSER;
                if (parser == null) {
                    synchronized (ApplicationAccount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<ApplicationAccount>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final ApplicationAccount DEFAULT_INSTANCE;
    static {
        ApplicationAccount defaultInstance = new ApplicationAccount();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            ApplicationAccount.class, defaultInstance);
    }

    private ApplicationAccount() {}

    public static void access$100(ApplicationAccount account, String value) {
        account.setApp(value);
    }

    public static void access$200(ApplicationAccount account) {
        account.clearApp();
    }

    public static void access$300(ApplicationAccount account, com.google.protobuf.ByteString bytes) {
        account.setAppBytes(bytes);
    }

    public static void access$400(ApplicationAccount account, String value) {
        account.setAccount(value);
    }

    public static void access$500(ApplicationAccount account) {
        account.clearAccount();
    }

    public static void access$600(ApplicationAccount account, com.google.protobuf.ByteString bytes) {
        account.setAccountBytes(bytes);
    }

    public static ApplicationAccount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ApplicationAccount> PARSER;

    public static Parser<ApplicationAccount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ApplicationAccount parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ApplicationAccount parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ApplicationAccount parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ApplicationAccount parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ApplicationAccount parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ApplicationAccount parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ApplicationAccount parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ApplicationAccount parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ApplicationAccount parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ApplicationAccount parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ApplicationAccount parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ApplicationAccount parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationAccountBuilder newBuilder() {
        return (ApplicationAccountBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ApplicationAccountBuilder newBuilder(ApplicationAccount prototype) {
        return (ApplicationAccountBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

}
