package com.sellerex.websocket.proxy.protocol.chat;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import chatbuilders.ChatNewMessageBuilder;

public final class ChatNewMessage extends GeneratedMessageLite<ChatNewMessage, ChatNewMessageBuilder>
        implements MessageLiteOrBuilder {
    public static final int FEEDID_FIELD_NUMBER = 1;
    private String feedId_ = "";

    public String getFeedId() {
        return feedId_;
    }

    public com.google.protobuf.ByteString getFeedIdBytes() { return com.google.protobuf.ByteString.copyFromUtf8(feedId_); }

    private void setFeedId(String str) { str.getClass(); feedId_ = str; }

    private void setFeedIdBytes(com.google.protobuf.ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        feedId_ = bytes.toStringUtf8();
    }

    private void clearFeedId() { feedId_ = getDefaultInstance().getFeedId(); }

    public static final int SENDERID_FIELD_NUMBER = 2;
    private String senderId_ = "";

    public String getSenderId() { return senderId_; }

    public com.google.protobuf.ByteString getSenderIdBytes() { return com.google.protobuf.ByteString.copyFromUtf8(senderId_); }

    private void setSenderId(String str) { str.getClass(); senderId_ = str; }
    private void setSenderIdBytes(com.google.protobuf.ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        senderId_ = bytes.toStringUtf8();
    }

    private void clearSenderId() { senderId_ = getDefaultInstance().getSenderId(); }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private Timestamp timestamp_;

    public boolean hasTimestamp() { return timestamp_ != null; }
    public Timestamp getTimestamp() {
        return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    private void setTimestamp(Timestamp timestamp) { timestamp.getClass(); timestamp_ = timestamp; }

    private void mergeTimestamp(Timestamp timestamp) {
        timestamp.getClass();
        if (timestamp_ != null && timestamp_ != Timestamp.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Timestamp.newBuilder(timestamp_);
            builder.mergeFrom(timestamp);
            timestamp_ = (Timestamp) builder.buildPartial();
        } else {
            timestamp_ = timestamp;
        }
    }

    private void clearTimestamp() { timestamp_ = null; }

    public static final int MESSAGE_FIELD_NUMBER = 4;
    private String message_ = "";

    public String getMessage() { return message_; }

    public com.google.protobuf.ByteString getMessageBytes() { return com.google.protobuf.ByteString.copyFromUtf8(message_); }

    private void setMessage(String str) { str.getClass(); message_ = str; }
    private void setMessageBytes(com.google.protobuf.ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        message_ = bytes.toStringUtf8();
    }

    private void clearMessage() { message_ = getDefaultInstance().getMessage(); }

    public static final int SENDER_FIELD_NUMBER = 5;
    private ChatMember sender_;

    public boolean hasSender() { return sender_ != null; }
    public ChatMember getSender() {
        return sender_ == null ? ChatMember.getDefaultInstance() : sender_;
    }

    private void setSender(ChatMember chatMember) { chatMember.getClass(); sender_ = chatMember; }

    private void mergeSender(ChatMember chatMember) {
        chatMember.getClass();
        if (sender_ != null && sender_ != ChatMember.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = ChatMember.newBuilder(sender_);
            builder.mergeFrom(chatMember);
            sender_ = (ChatMember) builder.buildPartial();
        } else {
            sender_ = chatMember;
        }
    }

    private void clearSender() { sender_ = null; }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg1, Object arg2) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"feedId_", "senderId_", "timestamp_", "message_", "sender_"};
                String info =
                        "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\t\u0004\u0208\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: return new ChatNewMessage();
            case 4: return new ChatNewMessageBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser<ChatNewMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatNewMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChatNewMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final ChatNewMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ChatNewMessage();
        GeneratedMessageLite.registerDefaultInstance(ChatNewMessage.class, DEFAULT_INSTANCE);
    }

    private ChatNewMessage() {}

    public static void access$100(ChatNewMessage message, String value) {
        message.setFeedId(value);
    }

    public static void access$1000(ChatNewMessage message, String value) {
        message.setMessage(value);
    }

    public static void access$1100(ChatNewMessage message) {
        message.clearMessage();
    }

    public static void access$1200(ChatNewMessage message, com.google.protobuf.ByteString bytes) {
        message.setMessageBytes(bytes);
    }

    public static void access$1300(ChatNewMessage message, ChatMember member) {
        message.setSender(member);
    }

    public static void access$1400(ChatNewMessage message, ChatMember member) {
        message.mergeSender(member);
    }

    public static void access$1500(ChatNewMessage message) {
        message.clearSender();
    }

    public static void access$200(ChatNewMessage message) {
        message.clearFeedId();
    }

    public static void access$300(ChatNewMessage message, com.google.protobuf.ByteString bytes) {
        message.setFeedIdBytes(bytes);
    }

    public static void access$400(ChatNewMessage message, String value) {
        message.setSenderId(value);
    }

    public static void access$500(ChatNewMessage message) {
        message.clearSenderId();
    }

    public static void access$600(ChatNewMessage message, com.google.protobuf.ByteString bytes) {
        message.setSenderIdBytes(bytes);
    }

    public static void access$700(ChatNewMessage message, Timestamp timestamp) {
        message.setTimestamp(timestamp);
    }

    public static void access$800(ChatNewMessage message, Timestamp timestamp) {
        message.mergeTimestamp(timestamp);
    }

    public static void access$900(ChatNewMessage message) {
        message.clearTimestamp();
    }

    public static ChatNewMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    private static volatile Parser<ChatNewMessage> PARSER;

    public static Parser<ChatNewMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ChatNewMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ChatNewMessage parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatNewMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ChatNewMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatNewMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ChatNewMessage parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatNewMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ChatNewMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChatNewMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ChatNewMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChatNewMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ChatNewMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatNewMessageBuilder newBuilder() {
        return (ChatNewMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ChatNewMessageBuilder newBuilder(ChatNewMessage prototype) {
        return (ChatNewMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

}
