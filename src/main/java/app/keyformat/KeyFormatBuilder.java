/*
 * Builder for KeyFormat, produced by KeyFormat.newBuilder through dynamicMethod; each one starts
 * from KeyFormat.getDefaultInstance().
 */
package app.keyformat;

public final class KeyFormatBuilder extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat, KeyFormatBuilder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public KeyFormatBuilder() {
        super(KeyFormat.getDefaultInstance());
    }

}
