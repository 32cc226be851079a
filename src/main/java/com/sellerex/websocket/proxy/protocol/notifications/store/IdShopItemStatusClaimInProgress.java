package com.sellerex.websocket.proxy.protocol.notifications.store;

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

import builders.IdShopItemStatusClaimInProgressBuilder;

/**
 * <p>Protobuf type {@code IdShopItemStatusClaimInProgress}
 */
public final class IdShopItemStatusClaimInProgress extends
        GeneratedMessageLite<IdShopItemStatusClaimInProgress, IdShopItemStatusClaimInProgressBuilder> implements
        MessageLiteOrBuilder {
    private IdShopItemStatusClaimInProgress() {
        claimToken_ = "";
    }

    public static void access$100(IdShopItemStatusClaimInProgress instance, String value) {
        instance.setClaimToken(value);
    }

    public static void access$200(IdShopItemStatusClaimInProgress instance) {
        instance.clearClaimToken();
    }

    public static void access$300(IdShopItemStatusClaimInProgress instance, ByteString value) {
        instance.setClaimTokenBytes(value);
    }

    public static final int CLAIM_TOKEN_FIELD_NUMBER = 1;
    private String claimToken_;

    /**
     * <code>string claim_token = 1;</code>
     *
     * @return The claimToken.
     */
    public String getClaimToken() {
        return claimToken_;
    }

    /**
     * <code>string claim_token = 1;</code>
     *
     * @return The bytes for claimToken.
     */
    public ByteString
        getClaimTokenBytes() {
        return ByteString
            .copyFromUtf8(claimToken_);
    }

    /**
     * <code>string claim_token = 1;</code>
     *
     * @param value The claimToken to set.
     */
    private void setClaimToken(
            String value) {
        value.getClass();

        claimToken_ = value;
    }

    /**
     * <code>string claim_token = 1;</code>
     */
    private void clearClaimToken() {

        claimToken_ = getDefaultInstance().getClaimToken();
    }

    /**
     * <code>string claim_token = 1;</code>
     *
     * @param value The bytes for claimToken to set.
     */
    private void setClaimTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        claimToken_ = value.toStringUtf8();

    }

    public static IdShopItemStatusClaimInProgressBuilder newBuilder() {
        return (IdShopItemStatusClaimInProgressBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusClaimInProgressBuilder newBuilder(IdShopItemStatusClaimInProgress prototype) {
        return (IdShopItemStatusClaimInProgressBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given input stream.
     *
     * @param input the input stream to parse.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given input stream.
     *
     * @param input              the input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given byte buffer.
     *
     * @param data the byte buffer to parse.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws InvalidProtocolBufferException if the bytes in the {@link ByteBuffer}
     *                                        do not represent a valid message of this type.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given byte buffer.
     *
     * @param data              the byte buffer to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws InvalidProtocolBufferException if the bytes in the {@link ByteBuffer}
     *                                        do not represent a valid message of this type.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given input stream.
     *
     * @param input the input stream to parse.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusClaimInProgress parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given input stream.
     *
     * @param input              the input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusClaimInProgress parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given bytes.
     *
     * @param data the bytes used to parse the message.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given bytes.
     *
     * @param data              the bytes used to parse the message.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given byte string.
     *
     * @param data the bytes used to parse the message.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given byte string.
     *
     * @param data              the bytes used to parse the message.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given coded input stream.
     *
     * @param input the coded input stream to parse.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusClaimInProgress} from the given coded input stream.
     *
     * @param input              the coded input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusClaimInProgress}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusClaimInProgress parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatched by the ordinal of the requested method.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "claimToken_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new IdShopItemStatusClaimInProgress();
            }
            case 4: {
                return new IdShopItemStatusClaimInProgressBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<IdShopItemStatusClaimInProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatusClaimInProgress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<IdShopItemStatusClaimInProgress>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final IdShopItemStatusClaimInProgress DEFAULT_INSTANCE;

    static {
        IdShopItemStatusClaimInProgress defaultInstance = new IdShopItemStatusClaimInProgress();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusClaimInProgress.class, defaultInstance);
    }

    public static IdShopItemStatusClaimInProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IdShopItemStatusClaimInProgress> PARSER;

    public static Parser<IdShopItemStatusClaimInProgress> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
