package app.keyformat;

public final class KeyFormatBuilder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat, KeyFormatBuilder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormatBuilder() {
        super(KeyFormat.getDefaultInstance());
    }

}
