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

import builders.IdShopItemStatusDonationAcceptedBuilder;

/**
 * <p>Protobuf type {@code IdShopItemStatusDonationAccepted}
 */
public final class IdShopItemStatusDonationAccepted extends
        GeneratedMessageLite<IdShopItemStatusDonationAccepted, IdShopItemStatusDonationAcceptedBuilder> implements
        MessageLiteOrBuilder {
    private IdShopItemStatusDonationAccepted() {
    }

    public static IdShopItemStatusDonationAcceptedBuilder newBuilder() {
        return (IdShopItemStatusDonationAcceptedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdShopItemStatusDonationAcceptedBuilder newBuilder(IdShopItemStatusDonationAccepted prototype) {
        return (IdShopItemStatusDonationAcceptedBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given input stream.
     *
     * @param input the input stream to parse.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given input stream.
     *
     * @param input              the input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given byte buffer.
     *
     * @param data the byte buffer to parse.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws InvalidProtocolBufferException if the bytes in the {@link ByteBuffer}
     *                                        do not represent a valid message of this type.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given byte buffer.
     *
     * @param data              the byte buffer to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws InvalidProtocolBufferException if the bytes in the {@link ByteBuffer}
     *                                        do not represent a valid message of this type.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given input stream.
     *
     * @param input the input stream to parse.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusDonationAccepted parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given input stream.
     *
     * @param input              the input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusDonationAccepted parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given bytes.
     *
     * @param data the bytes used to parse the message.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given bytes.
     *
     * @param data              the bytes used to parse the message.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given byte string.
     *
     * @param data the bytes used to parse the message.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given byte string.
     *
     * @param data              the bytes used to parse the message.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws InvalidProtocolBufferException if the bytes do not represent a
     *                                        valid message of this type.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given coded input stream.
     *
     * @param input the coded input stream to parse.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link IdShopItemStatusDonationAccepted} from the given coded input stream.
     *
     * @param input              the coded input stream to parse.
     * @param extensionRegistry the extension registry.
     * @return the parsed {@link IdShopItemStatusDonationAccepted}.
     * @throws IOException if there was an IO error reading from the stream.
     */
    public static IdShopItemStatusDonationAccepted parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                return new IdShopItemStatusDonationAccepted();
            }
            case 4: {
                return new IdShopItemStatusDonationAcceptedBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<IdShopItemStatusDonationAccepted> parser = PARSER;
                if (parser == null) {
                    synchronized (IdShopItemStatusDonationAccepted.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<IdShopItemStatusDonationAccepted>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final IdShopItemStatusDonationAccepted DEFAULT_INSTANCE;

    static {
        IdShopItemStatusDonationAccepted defaultInstance = new IdShopItemStatusDonationAccepted();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IdShopItemStatusDonationAccepted.class, defaultInstance);
    }

    public static IdShopItemStatusDonationAccepted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IdShopItemStatusDonationAccepted> PARSER;

    public static Parser<IdShopItemStatusDonationAccepted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
