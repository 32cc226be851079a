package com.sellerex.websocket.proxy.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.chat.ChatMessage;
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage;
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import messages.ServerMessageBuilder;
import messages.ServerMessageDataCase;

/**
 * Top-level envelope for server-to-client messages.
 * Contains a 'version' field, a 'sequence_number' field, and a oneof
 * 'data' field wrapping one of: notification, presence or chat.
 */
public final class ServerMessage extends GeneratedMessageLite<ServerMessage, ServerMessageBuilder> implements MessageLiteOrBuilder {

    private ServerMessage() {
    }
    // Field numbers
    public static final int VERSION_FIELD_NUMBER          = 1;
    public static final int SEQUENCE_NUMBER_FIELD_NUMBER   = 2;
    public static final int CHAT_FIELD_NUMBER              = 12;
    public static final int NOTIFICATION_FIELD_NUMBER      = 10;
    public static final int PRESENCE_FIELD_NUMBER          = 11;

    private static volatile Parser<ServerMessage> PARSER;
    public static final ServerMessage DEFAULT_INSTANCE = new ServerMessage();

    // Oneof case: 0 when unset, otherwise the field number of the set member
    private int dataCase_ = 0;

    // Primitive fields
    private int version_;
    private int sequenceNumber_;

    // Oneof holder: stores the notification/presence/chat message object
    private Object data_;

    // Static wrappers around the private mutators
    public static void access$100(ServerMessage message) { message.clearData(); }
    public static void access$1000(ServerMessage message, PresenceMessage value) { message.mergePresence(value); }
    public static void access$1100(ServerMessage message) { message.clearPresence(); }
    public static void access$1200(ServerMessage message, ChatMessage value) { message.setChat(value); }
    public static void access$1300(ServerMessage message, ChatMessage value) { message.mergeChat(value); }
    public static void access$1400(ServerMessage message) { message.clearChat(); }
    public static void access$200(ServerMessage message, int value) { message.setVersion(value); }
    public static void access$300(ServerMessage message) { message.clearVersion(); }
    public static void access$400(ServerMessage message, int value) { message.setSequenceNumber(value); }
    public static void access$500(ServerMessage message) { message.clearSequenceNumber(); }
    public static void access$600(ServerMessage message, NotificationMessage value) { message.setNotification(value); }
    public static void access$700(ServerMessage message, NotificationMessage value) { message.mergeNotification(value); }
    public static void access$800(ServerMessage message) { message.clearNotification(); }
    public static void access$900(ServerMessage message, PresenceMessage value) { message.setPresence(value); }

    private void setVersion(int value) { version_ = value; }
    private void setSequenceNumber(int value) { sequenceNumber_ = value; }
    private void setChat(ChatMessage value) { value.getClass(); data_ = value; dataCase_ = 12;
    }
    private void setNotification(NotificationMessage value) { value.getClass(); data_ = value; dataCase_ = 10;
    }
    private void setPresence(PresenceMessage value) { value.getClass(); data_ = value; dataCase_ = 11;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"data_", "dataCase_", "version_", "sequenceNumber_", NotificationMessage.class, PresenceMessage.class, ChatMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\f\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\n<\u0000\u000b<\u0000\f<\u0000", objArr);
            case NEW_MUTABLE_INSTANCE:
                return new ServerMessage();
            case NEW_BUILDER:
                return new ServerMessageBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ServerMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Getters
    public int getVersion() { return version_; }
    public int getSequenceNumber() { return sequenceNumber_; }

    public boolean hasChat() { return dataCase_ == 12; }
    public boolean hasNotification() { return dataCase_ == 10; }
    public boolean hasPresence() { return dataCase_ == 11; }

    /**
     * Case enum for the data oneof; null for an unknown case value.
     */
    public ServerMessageDataCase getDataCase() {
        ServerMessageDataCase result;
        switch (this.dataCase_) {
            case 0:
                result = ServerMessageDataCase.DATA_NOT_SET;
                break;
            case 10:
                result = ServerMessageDataCase.NOTIFICATION;
                break;
            case 11:
                result = ServerMessageDataCase.PRESENCE;
                break;
            case 12:
                result = ServerMessageDataCase.CHAT;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    public NotificationMessage getNotification() {
        if (dataCase_ == 10) return (NotificationMessage) data_;
        return NotificationMessage.getDefaultInstance();
    }

    public ChatMessage getChat() {
        return dataCase_ == 12 ? (ChatMessage) this.data_ : ChatMessage.getDefaultInstance();
    }

    public PresenceMessage getPresence() {
        return dataCase_ == 11 ? (PresenceMessage) this.data_ : PresenceMessage.getDefaultInstance();
    }

    public static ServerMessageBuilder newBuilder() {
        return (ServerMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServerMessageBuilder newBuilder(ServerMessage serverMessage) {
        return (ServerMessageBuilder) DEFAULT_INSTANCE.createBuilder(serverMessage);
    }

    public static Parser<ServerMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ServerMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ServerMessage) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ServerMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerMessage) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ServerMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ServerMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ServerMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ServerMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static ServerMessage parseFrom(InputStream inputStream) throws IOException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ServerMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ServerMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ServerMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ServerMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ServerMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerMessage) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static ServerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    static {
        GeneratedMessageLite.registerDefaultInstance(ServerMessage.class, DEFAULT_INSTANCE);
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    private void clearSequenceNumber() {
        this.sequenceNumber_ = 0;
    }

    private void clearData() {
        this.dataCase_ = 0;
        this.data_ = null;
    }

    private void clearChat() {
        if (this.dataCase_ == 12) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void clearNotification() {
        if (this.dataCase_ == 10) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void clearPresence() {
        if (this.dataCase_ == 11) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void mergeChat(ChatMessage chatMessage) {
        chatMessage.getClass();
        if (this.dataCase_ == 12 && this.data_ != ChatMessage.getDefaultInstance()) {
            this.data_ = ((GeneratedMessageLite.Builder) ChatMessage.newBuilder((ChatMessage) this.data_).mergeFrom(chatMessage)).buildPartial();
        } else {
            this.data_ = chatMessage;
        }
        this.dataCase_ = 12;
    }

    private void mergeNotification(NotificationMessage notificationMessage) {
        notificationMessage.getClass();
        if (this.dataCase_ == 10 && this.data_ != NotificationMessage.getDefaultInstance()) {
            this.data_ = ((GeneratedMessageLite.Builder) NotificationMessage.newBuilder((NotificationMessage) this.data_).mergeFrom(notificationMessage)).buildPartial();
        } else {
            this.data_ = notificationMessage;
        }
        this.dataCase_ = 10;
    }

    private void mergePresence(PresenceMessage presenceMessage) {
        presenceMessage.getClass();
        if (this.dataCase_ == 11 && this.data_ != PresenceMessage.getDefaultInstance()) {
            this.data_ = ((GeneratedMessageLite.Builder) PresenceMessage.newBuilder((PresenceMessage) this.data_).mergeFrom(presenceMessage)).buildPartial();
        } else {
            this.data_ = presenceMessage;
        }
        this.dataCase_ = 11;
    }
}
