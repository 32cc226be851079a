/*
 * Builder for KeyFormat6 messages; each new builder is seeded with
 * KeyFormat6.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat6Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat6, KeyFormat6Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat6Builder() {
        super(KeyFormat6.getDefaultInstance());
    }

}
