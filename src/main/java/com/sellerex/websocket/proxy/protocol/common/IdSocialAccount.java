package com.sellerex.websocket.proxy.protocol.common;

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

import app.idcase.IdSocialAccountBuilder;
import app.idcase.AccountCase;

public final class IdSocialAccount extends GeneratedMessageLite<IdSocialAccount, IdSocialAccountBuilder>
        implements MessageLiteOrBuilder {
    public static final int ACCOUNT_FIELD_NUMBER = 1;
    public static final int APP_ACCOUNT_FIELD_NUMBER = 2;
    public static final IdSocialAccount DEFAULT_INSTANCE;
    private static volatile Parser<IdSocialAccount> PARSER;
    private int idCase_;
    private Object id_;

    static {
        DEFAULT_INSTANCE = new IdSocialAccount();
        GeneratedMessageLite.registerDefaultInstance(IdSocialAccount.class, DEFAULT_INSTANCE);
    }

    private IdSocialAccount() {
        this.idCase_ = 0;
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$100(IdSocialAccount socialAccount) {
        socialAccount.clearId();
    }

    public static void access$200(IdSocialAccount socialAccount, Account account) {
        socialAccount.setAccount(account);
    }

    public static void access$300(IdSocialAccount socialAccount, Account account) {
        socialAccount.mergeAccount(account);
    }

    public static void access$400(IdSocialAccount socialAccount) {
        socialAccount.clearAccount();
    }

    public static void access$500(IdSocialAccount socialAccount, ApplicationAccount applicationAccount) {
        socialAccount.setAppAccount(applicationAccount);
    }

    public static void access$600(IdSocialAccount socialAccount, ApplicationAccount applicationAccount) {
        socialAccount.mergeAppAccount(applicationAccount);
    }

    public static void access$700(IdSocialAccount socialAccount) {
        socialAccount.clearAppAccount();
    }

    public AccountCase getIdCase() {
        int n = this.idCase_;
        if (n == 0) {
            return AccountCase.ID_NOT_SET;
        }
        if (n == 1) {
            return AccountCase.ACCOUNT;
        }
        if (n != 2) {
            return null;
        }
        return AccountCase.APP_ACCOUNT;
    }

    private void clearId() {
        this.idCase_ = 0;
        this.id_ = null;
    }

    public boolean hasAccount() {
        return this.idCase_ == 1;
    }

    public Account getAccount() {
        if (this.idCase_ == 1) {
            return (Account)this.id_;
        }
        return Account.getDefaultInstance();
    }

    private void setAccount(Account account) {
        account.getClass();
        this.id_ = account;
        this.idCase_ = 1;
    }

    private void mergeAccount(Account account) {
        account.getClass();
        if (this.idCase_ == 1 && this.id_ != Account.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Account.newBuilder((Account)this.id_);
            builder.mergeFrom(account);
            this.id_ = builder.buildPartial();
        } else {
            this.id_ = account;
        }
        this.idCase_ = 1;
    }

    private void clearAccount() {
        if (this.idCase_ == 1) {
            this.idCase_ = 0;
            this.id_ = null;
        }
    }

    public boolean hasAppAccount() {
        return this.idCase_ == 2;
    }

    public ApplicationAccount getAppAccount() {
        if (this.idCase_ == 2) {
            return (ApplicationAccount)this.id_;
        }
        return ApplicationAccount.getDefaultInstance();
    }

    private void setAppAccount(ApplicationAccount applicationAccount) {
        applicationAccount.getClass();
        this.id_ = applicationAccount;
        this.idCase_ = 2;
    }

    private void mergeAppAccount(ApplicationAccount applicationAccount) {
        applicationAccount.getClass();
        if (this.idCase_ == 2 && this.id_ != ApplicationAccount.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = ApplicationAccount.newBuilder((ApplicationAccount)this.id_);
            builder.mergeFrom(applicationAccount);
            this.id_ = builder.buildPartial();
        } else {
            this.id_ = applicationAccount;
        }
        this.idCase_ = 2;
    }

    private void clearAppAccount() {
        if (this.idCase_ == 2) {
            this.idCase_ = 0;
            this.id_ = null;
        }
    }

    public static IdSocialAccount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdSocialAccountBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IdSocialAccountBuilder newBuilder(IdSocialAccount idSocialAccount) {
        return (IdSocialAccountBuilder) DEFAULT_INSTANCE.createBuilder(idSocialAccount);
    }

    public static IdSocialAccount parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdSocialAccount parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdSocialAccount parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IdSocialAccount parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IdSocialAccount parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IdSocialAccount parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IdSocialAccount parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IdSocialAccount parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static IdSocialAccount parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IdSocialAccount parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IdSocialAccount parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray);
    }

    public static IdSocialAccount parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray, extensionRegistryLite);
    }

    public static Parser<IdSocialAccount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = new Object[]{"id_", "idCase_", Account.class, ApplicationAccount.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objectArray);
            }
            case 3: {
                return new IdSocialAccount();
            }
            case 4: {
                return new IdSocialAccountBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<IdSocialAccount> parser;
                Parser<IdSocialAccount> cached = PARSER;
                if (cached != null) {
                    return cached;
                }
                Class<IdSocialAccount> lock = IdSocialAccount.class;
                synchronized (lock) {
                    parser = PARSER;
                    if (parser == null) {
                        PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<IdSocialAccount>(DEFAULT_INSTANCE);
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
