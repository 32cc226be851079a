package app.keyformat;

/**
 * The message that KeyFormat4Builder builds. Its fields were not restored, so it has none.
 */
public final class KeyFormat4 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyFormat4, KeyFormat4Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    public KeyFormat4() {
    }

    /**
     * Performs the generated-message operation selected by the ordinal of the given method.
     */
    @Override
    public final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new KeyFormat4();
            }
            case 4: {
                return new KeyFormat4Builder();
            }
            case 2: {
                // A message without fields: no flags and a field count of zero.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat4> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormat4>(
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

    private static final KeyFormat4 DEFAULT_INSTANCE;
    static {
        KeyFormat4 defaultInstance = new KeyFormat4();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                KeyFormat4.class, defaultInstance);
    }

    /**
     * Returns the default instance of this class.
     */
    public static KeyFormat4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat4> PARSER;
}
