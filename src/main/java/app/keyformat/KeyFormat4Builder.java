package app.keyformat;

public final class KeyFormat4Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat4, KeyFormat4Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat4Builder() {
        super(KeyFormat4.getDefaultInstance());
    }

}
