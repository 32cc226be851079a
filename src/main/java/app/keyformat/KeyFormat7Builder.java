package app.keyformat;

public final class KeyFormat7Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat7, KeyFormat7Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat7Builder() {
        super(KeyFormat7.getDefaultInstance());
    }

}
