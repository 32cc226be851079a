package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.Timestamp;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.IdShopItemStatusDonationReceivedBuilder;

public final class IdShopItemStatusDonationReceived extends GeneratedMessageLite<IdShopItemStatusDonationReceived, IdShopItemStatusDonationReceivedBuilder> implements MessageLiteOrBuilder {
    public static final int FROM_SCID_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<IdShopItemStatusDonationReceived> PARSER;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public static final IdShopItemStatusDonationReceived DEFAULT_INSTANCE = new IdShopItemStatusDonationReceived();
    private IdImage image_;
    private Timestamp timestamp_;
    private String fromScid_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusDonationReceived.class, DEFAULT_INSTANCE);
    }

    private IdShopItemStatusDonationReceived() {
    }

    public static void access$100(IdShopItemStatusDonationReceived received, String value) {
        received.setFromScid(value);
    }

    public static void access$1000(IdShopItemStatusDonationReceived received, Timestamp value) {
        received.setTimestamp(value);
    }

    public static void access$1100(IdShopItemStatusDonationReceived received, Timestamp value) {
        received.mergeTimestamp(value);
    }

    public static void access$1200(IdShopItemStatusDonationReceived received) {
        received.clearTimestamp();
    }

    public static void access$200(IdShopItemStatusDonationReceived received) {
        received.clearFromScid();
    }

    public static void access$300(IdShopItemStatusDonationReceived received, ByteString value) {
        received.setFromScidBytes(value);
    }

    public static void access$400(IdShopItemStatusDonationReceived received, String value) {
        received.setName(value);
    }

    public static void access$500(IdShopItemStatusDonationReceived received) {
        received.clearName();
    }

    public static void access$600(IdShopItemStatusDonationReceived received, ByteString value) {
        received.setNameBytes(value);
    }

    public static void access$700(IdShopItemStatusDonationReceived received, IdImage value) {
        received.setImage(value);
    }

    public static void access$800(IdShopItemStatusDonationReceived received, IdImage value) {
        received.mergeImage(value);
    }

    public static void access$900(IdShopItemStatusDonationReceived received) {
        received.clearImage();
    }

    private void clearFromScid() {
        this.fromScid_ = getDefaultInstance().getFromScid();
    }

    private void clearImage() {
        this.image_ = null;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
    }

    public static IdShopItemStatusDonationReceived getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeImage(IdImage value) {
        value.getClass();
        IdImage identity = this.image_;
        if (identity == null || identity == IdImage.getDefaultInstance()) {
            this.image_ = value;
            return;
        }
        GeneratedMessageLite.Builder createBuilder = IdImage.newBuilder(this.image_);
        createBuilder.mergeFrom(value);
        this.image_ = (IdImage) createBuilder.buildPartial();
    }

    private void mergeTimestamp(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.timestamp_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.timestamp_ = value;
            return;
        }
        GeneratedMessageLite.Builder createBuilder = Timestamp.newBuilder(this.timestamp_);
        createBuilder.mergeFrom(value);
        this.timestamp_ = (Timestamp) createBuilder.buildPartial();
    }

    public static IdShopItemStatusDonationReceivedBuilder newBuilder() {
        return (IdShopItemStatusDonationReceivedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusDonationReceived parseDelimitedFrom(InputStream input) throws IOException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdShopItemStatusDonationReceived> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFromScid(String value) {
        value.getClass();
        this.fromScid_ = value;
    }

    private void setFromScidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fromScid_ = value.toStringUtf8();
    }

    private void setImage(IdImage value) {
        value.getClass();
        this.image_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setTimestamp(Timestamp value) {
        value.getClass();
        this.timestamp_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"fromScid_", "name_", "image_", "timestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\t\u0004\t", objArr);
            case 3:
                return new IdShopItemStatusDonationReceived();
            case 4:
                return new IdShopItemStatusDonationReceivedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdShopItemStatusDonationReceived> p = PARSER;
                if (p == null) {
                    synchronized (IdShopItemStatusDonationReceived.class) {
                        p = PARSER;
                        if (p == null) {
                            DefaultInstanceBasedParser<IdShopItemStatusDonationReceived> dpp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public String getFromScid() {
        return this.fromScid_;
    }

    public ByteString getFromScidBytes() {
        return ByteString.copyFromUtf8(this.fromScid_);
    }

    public IdImage getImage() {
        IdImage identity = this.image_;
        return identity == null ? IdImage.getDefaultInstance() : identity;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public Timestamp getTimestamp() {
        Timestamp timestamp = this.timestamp_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public boolean hasImage() {
        return this.image_ != null;
    }

    public boolean hasTimestamp() {
        return this.timestamp_ != null;
    }

    public static IdShopItemStatusDonationReceivedBuilder newBuilder(IdShopItemStatusDonationReceived prototype) {
        return (IdShopItemStatusDonationReceivedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdShopItemStatusDonationReceived parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdShopItemStatusDonationReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(InputStream input) throws IOException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdShopItemStatusDonationReceived parseFrom(CodedInputStream input) throws IOException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdShopItemStatusDonationReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdShopItemStatusDonationReceived) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
