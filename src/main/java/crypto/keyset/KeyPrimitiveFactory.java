package crypto.keyset;

/**
 * Makes one primitive class from keys of type KeyT.
 */
public abstract class KeyPrimitiveFactory<PrimitiveT, KeyT> {
    private final Class<PrimitiveT> primitiveClass;

    public KeyPrimitiveFactory(Class<PrimitiveT> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public final Class<PrimitiveT> getPrimitiveClass() {
        return primitiveClass;
    }
}
