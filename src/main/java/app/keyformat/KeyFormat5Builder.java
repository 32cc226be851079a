/*
 * Builder for KeyFormat5 messages; each new builder is seeded with
 * KeyFormat5.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat5Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat5, KeyFormat5Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat5Builder() {
        super(KeyFormat5.getDefaultInstance());
    }

}
