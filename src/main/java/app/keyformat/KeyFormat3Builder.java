package app.keyformat;

public final class KeyFormat3Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat3, KeyFormat3Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat3Builder() {
        super(KeyFormat3.getDefaultInstance());
    }

}
