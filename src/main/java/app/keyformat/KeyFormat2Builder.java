/*
 * Builder for KeyFormat2 messages; each new builder is seeded with
 * KeyFormat2.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat2Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat2, KeyFormat2Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat2Builder() {
        super(KeyFormat2.getDefaultInstance());
    }

}
