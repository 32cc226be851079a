package com.sellerex.websocket.proxy.protocol.notifications.invitetoplay;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationInviteToPlayReceivedBuilder;

public final class NotificationInviteToPlayReceived extends GeneratedMessageLite<NotificationInviteToPlayReceived, NotificationInviteToPlayReceivedBuilder> implements MessageLiteOrBuilder {
    public static final int BUTTON_KEY_FIELD_NUMBER = 7;
    public static final int INVITER_ACCOUNT_FIELD_NUMBER = 1;
    public static final int INVITER_APPLICATION_FIELD_NUMBER = 5;
    public static final int INVITER_IMAGE_FIELD_NUMBER = 3;
    public static final int INVITER_NAME_FIELD_NUMBER = 2;
    public static final int LINK_FIELD_NUMBER = 4;
    public static final int MESSAGE_KEY_FIELD_NUMBER = 6;
    private static volatile Parser<NotificationInviteToPlayReceived> PARSER;
    public static final NotificationInviteToPlayReceived DEFAULT_INSTANCE = new NotificationInviteToPlayReceived();
    private String buttonKey_ = "";
    private IdSocialAccount inviterAccount_;
    private String inviterApplication_ = "";
    private IdImage inviterImage_;
    private String inviterName_ = "";
    private String link_ = "";
    private String messageKey_ = "";
    
    static {
        GeneratedMessageLite.registerDefaultInstance(NotificationInviteToPlayReceived.class, NotificationInviteToPlayReceived.DEFAULT_INSTANCE);
    }
    
    private NotificationInviteToPlayReceived() {
        super();
    }
    
    private void clearButtonKey() {
        this.buttonKey_ = getDefaultInstance().getButtonKey();
    }
    
    private void clearInviterAccount() {
        this.inviterAccount_ = null;
    }
    
    private void clearInviterApplication() {
        this.inviterApplication_ = getDefaultInstance().getInviterApplication();
    }
    
    private void clearInviterImage() {
        this.inviterImage_ = null;
    }
    
    private void clearInviterName() {
        this.inviterName_ = getDefaultInstance().getInviterName();
    }
    
    private void clearLink() {
        this.link_ = getDefaultInstance().getLink();
    }
    
    private void clearMessageKey() {
        this.messageKey_ = getDefaultInstance().getMessageKey();
    }
    
    public static NotificationInviteToPlayReceived getDefaultInstance() {
        return NotificationInviteToPlayReceived.DEFAULT_INSTANCE;
    }
    
    private void mergeInviterAccount(final IdSocialAccount inviterAccount) {
        inviterAccount.getClass();
        if (this.inviterAccount_ != null && this.inviterAccount_ != IdSocialAccount.getDefaultInstance()) {
            final GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(this.inviterAccount_);
            builder.mergeFrom(inviterAccount);
            this.inviterAccount_ = (IdSocialAccount) builder.buildPartial();
        }
        else {
            this.inviterAccount_ = inviterAccount;
        }
    }
    
    private void mergeInviterImage(final IdImage inviterImage) {
        inviterImage.getClass();
        if (this.inviterImage_ != null && this.inviterImage_ != IdImage.getDefaultInstance()) {
            final GeneratedMessageLite.Builder builder = IdImage.newBuilder(this.inviterImage_);
            builder.mergeFrom(inviterImage);
            this.inviterImage_ = (IdImage) builder.buildPartial();
        }
        else {
            this.inviterImage_ = inviterImage;
        }
    }
    
    public static NotificationInviteToPlayReceivedBuilder newBuilder() {
        return (NotificationInviteToPlayReceivedBuilder)NotificationInviteToPlayReceived.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static NotificationInviteToPlayReceivedBuilder newBuilder(final NotificationInviteToPlayReceived prototype) {
        return (NotificationInviteToPlayReceivedBuilder)NotificationInviteToPlayReceived.DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static NotificationInviteToPlayReceived parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, input);
    }
    
    public static NotificationInviteToPlayReceived parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, data);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, data);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, input);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, input);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, data);
    }
    
    public static NotificationInviteToPlayReceived parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Parser<NotificationInviteToPlayReceived> parser() {
        return NotificationInviteToPlayReceived.DEFAULT_INSTANCE.getParserForType();
    }
    
    private void setButtonKey(final String value) {
        value.getClass();
        this.buttonKey_ = value;
    }
    
    private void setButtonKeyBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.buttonKey_ = value.toStringUtf8();
    }
    
    private void setInviterAccount(final IdSocialAccount value) {
        value.getClass();
        this.inviterAccount_ = value;
    }
    
    private void setInviterApplication(final String value) {
        value.getClass();
        this.inviterApplication_ = value;
    }
    
    private void setInviterApplicationBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.inviterApplication_ = value.toStringUtf8();
    }
    
    private void setInviterImage(final IdImage value) {
        value.getClass();
        this.inviterImage_ = value;
    }
    
    private void setInviterName(final String value) {
        value.getClass();
        this.inviterName_ = value;
    }
    
    private void setInviterNameBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.inviterName_ = value.toStringUtf8();
    }
    
    private void setLink(final String value) {
        value.getClass();
        this.link_ = value;
    }
    
    private void setLinkBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.link_ = value.toStringUtf8();
    }
    
    private void setMessageKey(final String value) {
        value.getClass();
        this.messageKey_ = value;
    }
    
    private void setMessageKeyBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.messageKey_ = value.toStringUtf8();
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
                final Object[] objects = { "inviterAccount_", "inviterName_", "inviterImage_", "link_", "inviterApplication_", "messageKey_", "buttonKey_" };
                return newMessageInfo(NotificationInviteToPlayReceived.DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0208\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", objects);
            }
            case 3: {
                return new NotificationInviteToPlayReceived();
            }
            case 4: {
                return new NotificationInviteToPlayReceivedBuilder();
            }
            case 5: {
                return NotificationInviteToPlayReceived.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<NotificationInviteToPlayReceived> parser = NotificationInviteToPlayReceived.PARSER;
                if (parser == null) {
                    synchronized (NotificationInviteToPlayReceived.class) {
                        parser = NotificationInviteToPlayReceived.PARSER;
                        if (parser == null) {
                            NotificationInviteToPlayReceived.PARSER = (parser = new DefaultInstanceBasedParser<NotificationInviteToPlayReceived>(NotificationInviteToPlayReceived.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
        }
    }
    
    public String getButtonKey() {
        return this.buttonKey_;
    }
    
    public ByteString getButtonKeyBytes() {
        return ByteString.copyFromUtf8(this.buttonKey_);
    }
    
    public IdSocialAccount getInviterAccount() {
        final IdSocialAccount inviterAccount_ = this.inviterAccount_;
        if (inviterAccount_ == null) {
            return IdSocialAccount.getDefaultInstance();
        }
        return inviterAccount_;
    }
    
    public String getInviterApplication() {
        return this.inviterApplication_;
    }
    
    public ByteString getInviterApplicationBytes() {
        return ByteString.copyFromUtf8(this.inviterApplication_);
    }
    
    public IdImage getInviterImage() {
        final IdImage inviterImage_ = this.inviterImage_;
        if (inviterImage_ == null) {
            return IdImage.getDefaultInstance();
        }
        return inviterImage_;
    }
    
    public String getInviterName() {
        return this.inviterName_;
    }
    
    public ByteString getInviterNameBytes() {
        return ByteString.copyFromUtf8(this.inviterName_);
    }
    
    public String getLink() {
        return this.link_;
    }
    
    public ByteString getLinkBytes() {
        return ByteString.copyFromUtf8(this.link_);
    }
    
    public String getMessageKey() {
        return this.messageKey_;
    }
    
    public ByteString getMessageKeyBytes() {
        return ByteString.copyFromUtf8(this.messageKey_);
    }
    
    public boolean hasInviterAccount() {
        return this.inviterAccount_ != null;
    }
    
    public boolean hasInviterImage() {
        return this.inviterImage_ != null;
    }
}
