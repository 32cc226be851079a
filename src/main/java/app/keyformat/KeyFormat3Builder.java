/*
 * Builder for KeyFormat3 messages; each new builder is seeded with
 * KeyFormat3.getDefaultInstance(), so it starts from that message's default values.
 */
package app.keyformat;

public final class KeyFormat3Builder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat3, KeyFormat3Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormat3Builder() {
        super(KeyFormat3.getDefaultInstance());
    }

}
