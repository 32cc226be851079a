/*
 * Builder for KeyFormat7 messages; each new builder is seeded with
 * KeyFormat7.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat7Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat7, KeyFormat7Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat7Builder() {
        super(KeyFormat7.getDefaultInstance());
    }

}
