package app.keyformat;

/**
 * The message that KeyFormatBaseBuilder builds. Its fields were not restored, so it has none.
 */
public final class KeyFormatBase extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyFormatBase, KeyFormatBaseBuilder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    public KeyFormatBase() {
    }

    /**
     * Performs the generated-message operation selected by the ordinal of the given method.
     */
    @Override
    public final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new KeyFormatBase();
            }
            case 4: {
                return new KeyFormatBaseBuilder();
            }
            case 2: {
                // A message without fields: no flags and a field count of zero.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.crypto.tink.shaded.protobuf.Parser<KeyFormatBase> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormatBase.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormatBase>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final KeyFormatBase DEFAULT_INSTANCE;
    static {
        KeyFormatBase defaultInstance = new KeyFormatBase();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                KeyFormatBase.class, defaultInstance);
    }

    /**
     * Returns the default instance of this class.
     */
    public static KeyFormatBase getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyFormatBase> PARSER;
}
