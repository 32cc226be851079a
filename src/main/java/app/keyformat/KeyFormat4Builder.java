/*
 * Builder for KeyFormat4 messages; each new builder is seeded with
 * KeyFormat4.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat4Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat4, KeyFormat4Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat4Builder() {
        super(KeyFormat4.getDefaultInstance());
    }

}
