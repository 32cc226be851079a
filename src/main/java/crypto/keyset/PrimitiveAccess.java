package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * What the registry keeps for a key type: its key manager(s) and the primitives they make.
 */
public interface PrimitiveAccess {
    <P> KeyManagerPrimitive getPrimitive(Class<P> primitiveClass) throws GeneralSecurityException;

    KeyManagerPrimitive getPrimitiveWrapper();

    Class<?> getPublicKeyClass();

    Class<?> getKeyManagerClass();

    Set<Class<?>> getSupportedPrimitives();
}
