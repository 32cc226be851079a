package crypto.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A key type manager: the primitive factories it holds, by the primitive class each one makes.
 */
public abstract class KeyManager<KeyProtoT extends MessageLite> {
    public final Class<KeyProtoT> clazz;
    public final Map<Class<?>, KeyPrimitiveFactory<?, KeyProtoT>> factories;
    /** The primitive class of the first factory, or Void when there is none. */
    public final Class<?> firstPrimitiveClass;

    @SafeVarargs
    public KeyManager(Class<KeyProtoT> clazz, KeyPrimitiveFactory<?, KeyProtoT>... primitiveFactories) {
        this.clazz = clazz;
        Map<Class<?>, KeyPrimitiveFactory<?, KeyProtoT>> factoriesMap = new HashMap<>();
        for (KeyPrimitiveFactory<?, KeyProtoT> factory : primitiveFactories) {
            if (factoriesMap.containsKey(factory.getPrimitiveClass())) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                        + factory.getPrimitiveClass().getCanonicalName());
            }
            factoriesMap.put(factory.getPrimitiveClass(), factory);
        }
        this.firstPrimitiveClass = primitiveFactories.length > 0 ? primitiveFactories[0].getPrimitiveClass() : Void.class;
        this.factories = Collections.unmodifiableMap(factoriesMap);
    }
}
