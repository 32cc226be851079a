/*
 * Builder for KeyFormat1 messages; each new builder is seeded with
 * KeyFormat1.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat1Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat1, KeyFormat1Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat1Builder() {
        super(KeyFormat1.getDefaultInstance());
    }

}
