package app.keyformat;

public final class KeyFormat6Builder extends
        com.google.crypto.tink.shaded.protobuf.j0_2<KeyFormat6, KeyFormat6Builder> implements
        com.google.crypto.tink.shaded.protobuf.u1_2 {
    public KeyFormat6Builder() {
        super(KeyFormat6.getDefaultInstance());
    }

}
