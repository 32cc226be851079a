package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.IdShopItemStatusDonationSentBuilder;

public final class IdShopItemStatusDonationSent extends GeneratedMessageLite<IdShopItemStatusDonationSent, IdShopItemStatusDonationSentBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<IdShopItemStatusDonationSent> PARSER;
    public static final int TO_SCID_FIELD_NUMBER = 1;
    public static final IdShopItemStatusDonationSent DEFAULT_INSTANCE = new IdShopItemStatusDonationSent();
    private String toScid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusDonationSent.class, DEFAULT_INSTANCE);
    }

    private IdShopItemStatusDonationSent() {
    }

    public static void access$100(IdShopItemStatusDonationSent sent, String value) {
        sent.setToScid(value);
    }

    public static void access$200(IdShopItemStatusDonationSent sent) {
        sent.clearToScid();
    }

    public static void access$300(IdShopItemStatusDonationSent sent, ByteString value) {
        sent.setToScidBytes(value);
    }

    private void clearToScid() {
        this.toScid_ = getDefaultInstance().getToScid();
    }

    public static IdShopItemStatusDonationSent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdShopItemStatusDonationSentBuilder newBuilder() {
        return (IdShopItemStatusDonationSentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusDonationSent parseDelimitedFrom(InputStream input) throws IOException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdShopItemStatusDonationSent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setToScid(String value) {
        value.getClass();
        this.toScid_ = value;
    }

    private void setToScidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.toScid_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"toScid_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objArr);
            case 3:
                return new IdShopItemStatusDonationSent();
            case 4:
                return new IdShopItemStatusDonationSentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdShopItemStatusDonationSent> p = PARSER;
                if (p == null) {
                    synchronized (IdShopItemStatusDonationSent.class) {
                        p = PARSER;
                        if (p == null) {
                            DefaultInstanceBasedParser<IdShopItemStatusDonationSent> dpp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            p = dpp;
                            PARSER = dpp;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getToScid() {
        return this.toScid_;
    }

    public ByteString getToScidBytes() {
        return ByteString.copyFromUtf8(this.toScid_);
    }

    public static IdShopItemStatusDonationSentBuilder newBuilder(IdShopItemStatusDonationSent prototype) {
        return (IdShopItemStatusDonationSentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdShopItemStatusDonationSent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationSent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationSent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationSent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationSent parseFrom(InputStream input) throws IOException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationSent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationSent parseFrom(CodedInputStream input) throws IOException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationSent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdShopItemStatusDonationSent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
