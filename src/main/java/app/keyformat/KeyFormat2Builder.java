package app.keyformat;

public final class KeyFormat2Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat2, KeyFormat2Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat2Builder() {
        super(KeyFormat2.getDefaultInstance());
    }

}
