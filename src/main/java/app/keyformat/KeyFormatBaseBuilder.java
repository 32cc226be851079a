package app.keyformat;

public final class KeyFormatBaseBuilder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormatBase, KeyFormatBaseBuilder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormatBaseBuilder() {
        super(KeyFormatBase.getDefaultInstance());
    }

}
