package app.keyformat;

public final class KeyFormat1Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat1, KeyFormat1Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat1Builder() {
        super(KeyFormat1.getDefaultInstance());
    }

}
