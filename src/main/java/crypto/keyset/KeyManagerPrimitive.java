package crypto.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

/**
 * A key manager bound to one primitive class that it supports.
 */
public class KeyManagerPrimitive<PrimitiveT, KeyProtoT extends MessageLite> {
    public final KeyManager<KeyProtoT> keyManager;
    public final Class<PrimitiveT> primitiveClass;

    /** Throws IllegalArgumentException when the manager has no factory for the class (Void is allowed). */
    public KeyManagerPrimitive(KeyManager<KeyProtoT> keyManager, Class<PrimitiveT> primitiveClass) {
        if (!keyManager.factories.containsKey(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format(
                    "Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(), primitiveClass.getName()));
        }
        this.keyManager = keyManager;
        this.primitiveClass = primitiveClass;
    }
}
