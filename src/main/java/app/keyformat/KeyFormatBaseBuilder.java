/*
 * Builder for KeyFormatBase messages; each new builder is seeded with
 * KeyFormatBase.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormatBaseBuilder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormatBase, KeyFormatBaseBuilder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormatBaseBuilder() {
        super(KeyFormatBase.getDefaultInstance());
    }

}
