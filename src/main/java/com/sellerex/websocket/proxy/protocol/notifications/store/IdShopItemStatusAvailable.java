package com.sellerex.websocket.proxy.protocol.notifications.store;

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

import builders.IdShopItemStatusAvailableBuilder;

/**
 * <p>Protobuf type {@code IdShopItemStatusAvailable}
 */
public final class IdShopItemStatusAvailable extends
        GeneratedMessageLite<IdShopItemStatusAvailable, IdShopItemStatusAvailableBuilder> implements
        MessageLiteOrBuilder {
    private IdShopItemStatusAvailable() {
    }

    public static IdShopItemStatusAvailableBuilder newBuilder() {
        return (IdShopItemStatusAvailableBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusAvailableBuilder newBuilder(IdShopItemStatusAvailable prototype) {
        return (IdShopItemStatusAvailableBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given input stream.
     *
     * @param input the input stream to parse.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusAvailable parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given input stream.
     *
     * @param input              the input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusAvailable parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given byte buffer.
     *
     * @param data the byte buffer to parse.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws InvalidProtocolBufferException if the bytes in the {@link ByteBuffer}
     *                                        do not represent a valid message of this type.
     */
    public static IdShopItemStatusAvailable parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given byte buffer.
     *
     * @param data              the byte buffer to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws InvalidProtocolBufferException if the bytes in the {@link ByteBuffer}
     *                                        do not represent a valid message of this type.
     */
    public static IdShopItemStatusAvailable parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given input stream.
     *
     * @param input the input stream to parse.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusAvailable parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given input stream.
     *
     * @param input              the input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusAvailable parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given bytes.
     *
     * @param data the bytes used to parse the message.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusAvailable parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given bytes.
     *
     * @param data              the bytes used to parse the message.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusAvailable parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given byte string.
     *
     * @param data the bytes used to parse the message.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusAvailable parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given byte string.
     *
     * @param data              the bytes used to parse the message.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusAvailable parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given coded input stream.
     *
     * @param input the coded input stream to parse.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusAvailable parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusAvailable} from the given coded input stream.
     *
     * @param input              the coded input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusAvailable}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusAvailable parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case 3: {
                return new IdShopItemStatusAvailable();
            }
            case 4: {
                return new IdShopItemStatusAvailableBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<IdShopItemStatusAvailable> parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatusAvailable.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<IdShopItemStatusAvailable>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final IdShopItemStatusAvailable DEFAULT_INSTANCE;

    static {
        IdShopItemStatusAvailable defaultInstance = new IdShopItemStatusAvailable();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusAvailable.class, defaultInstance);
    }

    public static IdShopItemStatusAvailable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IdShopItemStatusAvailable> PARSER;

    public static Parser<IdShopItemStatusAvailable> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
