package app.keyformat;

public final class KeyFormat5Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat5, KeyFormat5Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat5Builder() {
        super(KeyFormat5.getDefaultInstance());
    }

}
