/*
 * Defines a lite protocol-buffer message with two int fields, keySize_ and version_, on top of the
 * shaded protobuf runtime. The runtime drives the class through dynamicMethod, which hands out new
 * instances, builders, the shared default instance, field metadata and a lazily built parser.
 * newBuilder asks the default instance for a builder, which lands in the builder case and yields a
 * KeyFormatBuilder seeded from getDefaultInstance.
 */
package app.keyformat;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyFormat, KeyFormatBuilder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    public KeyFormat() {
    }

    public static KeyFormatBuilder newBuilder() {
        // The cast holds because createBuilder goes through dynamicMethod, whose builder case
        // returns a KeyFormatBuilder.
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Field number for the "key_size" field.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int keySize_;
    /**
     * Sets the key size of the given message to 32.
     */
    public static void initDefaultKeySize(KeyFormat keyFormat) {
        // Writes the field directly rather than through a builder; afterwards getKeySize on that
        // message returns 32 instead of the starting 0.
        keyFormat.keySize_ = 32;
    }

    /**
     * Field number for the "version" field.
     */
    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;

    /**
     * Performs the generated-message operation selected by the ordinal of the given method.
     */
    @Override
    public final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each case is chosen by the ordinal of the runtime's MethodToInvoke value; an ordinal
        // with no case reaches the exception below.
        switch (method.ordinal()) {
            case 3: {
                return new KeyFormat();
            }
            case 4: {
                return new KeyFormatBuilder();
            }
            case 2: {
                // These strings name the private fields, so renaming keySize_ or version_ means
                // changing its string here to match.
                Object[] objects = new Object[] {
                        "keySize_",
                        "version_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat> parser = PARSER;
                // Double-checked locking: the volatile field is read once into a local, then read
                // again under the class lock so racing threads store a single parser.
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormat>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                // Returns the byte 1 for every instance, with nothing stored per message.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * @return The keySize.
     */
    public final int getKeySize() {
        return keySize_;
    }

    private static final KeyFormat DEFAULT_INSTANCE;
    static {
        // Runs when the class initializes, so DEFAULT_INSTANCE exists and is registered with the
        // runtime before newBuilder or parseFrom use it.
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                KeyFormat.class, defaultInstance);
    }

    /**
     * Returns the default instance of this class.
     */
    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat> PARSER;

    /**
     * Parses a {@link KeyFormat} from the given data.
     *
     * @param input
     *          The data to parse from.
     * @param extensionRegistry
     *          The extension registry to use in parsing.
     *
     */
    public static KeyFormat parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Malformed input surfaces as InvalidProtocolBufferException.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
