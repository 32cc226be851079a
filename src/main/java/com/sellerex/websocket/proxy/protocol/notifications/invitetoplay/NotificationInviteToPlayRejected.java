package com.sellerex.websocket.proxy.protocol.notifications.invitetoplay;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationInviteToPlayRejectedBuilder;

public final class NotificationInviteToPlayRejected extends GeneratedMessageLite<NotificationInviteToPlayRejected, NotificationInviteToPlayRejectedBuilder> implements MessageLiteOrBuilder {
    public static final int INVITEE_ACCOUNT_FIELD_NUMBER = 1;
    private static volatile Parser<NotificationInviteToPlayRejected> PARSER;
    public static final NotificationInviteToPlayRejected DEFAULT_INSTANCE = new NotificationInviteToPlayRejected();
    private IdSocialAccount inviteeAccount_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(NotificationInviteToPlayRejected.class, NotificationInviteToPlayRejected.DEFAULT_INSTANCE);
    }
    
    private NotificationInviteToPlayRejected() {
        super();
    }
    
    private void clearInviteeAccount() {
        this.inviteeAccount_ = null;
    }
    
    public static NotificationInviteToPlayRejected getDefaultInstance() {
        return NotificationInviteToPlayRejected.DEFAULT_INSTANCE;
    }
    
    private void mergeInviteeAccount(final IdSocialAccount inviteeAccount) {
        inviteeAccount.getClass();
        if (this.inviteeAccount_ != null && this.inviteeAccount_ != IdSocialAccount.getDefaultInstance()) {
            final GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.inviteeAccount_);
            builder.mergeFrom(inviteeAccount);
            this.inviteeAccount_ = (IdSocialAccount) builder.buildPartial();
        }
        else {
            this.inviteeAccount_ = inviteeAccount;
        }
    }
    
    public static NotificationInviteToPlayRejectedBuilder newBuilder() {
        return NotificationInviteToPlayRejected.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static NotificationInviteToPlayRejectedBuilder newBuilder(final NotificationInviteToPlayRejected prototype) {
        return NotificationInviteToPlayRejected.DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static NotificationInviteToPlayRejected parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, input);
    }
    
    public static NotificationInviteToPlayRejected parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, data);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, data);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, input);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, input);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, data);
    }
    
    public static NotificationInviteToPlayRejected parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Parser<NotificationInviteToPlayRejected> parser() {
        return NotificationInviteToPlayRejected.DEFAULT_INSTANCE.getParserForType();
    }
    
    private void setInviteeAccount(final IdSocialAccount value) {
        value.getClass();
        this.inviteeAccount_ = value;
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg1, final Object arg2) {
        // Cases follow the ordinals of the requested operation.
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects = { "inviteeAccount_" };
                return newMessageInfo(NotificationInviteToPlayRejected.DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", objects);
            }
            case 3: {
                return new NotificationInviteToPlayRejected();
            }
            case 4: {
                return new NotificationInviteToPlayRejectedBuilder();
            }
            case 5: {
                return NotificationInviteToPlayRejected.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<NotificationInviteToPlayRejected> parser = NotificationInviteToPlayRejected.PARSER;
                if (parser == null) {
                    synchronized (NotificationInviteToPlayRejected.class) {
                        parser = NotificationInviteToPlayRejected.PARSER;
                        if (parser == null) {
                            NotificationInviteToPlayRejected.PARSER = (parser = new DefaultInstanceBasedParser<NotificationInviteToPlayRejected>(NotificationInviteToPlayRejected.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }
    
    public IdSocialAccount getInviteeAccount() {
        final IdSocialAccount inviteeAccount_ = this.inviteeAccount_;
        if (inviteeAccount_ == null) {
            return IdSocialAccount.getDefaultInstance();
        }
        return inviteeAccount_;
    }
    
    public boolean hasInviteeAccount() {
        return this.inviteeAccount_ != null;
    }
}
