/*
 * Gives primitive access for a key type with one KeyManager. Each call builds a new
 * KeyManagerPrimitive over that manager, and there is no public key class.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class SingleKeyAccess implements PrimitiveAccess
{   
    public final KeyManager keyManager;
  
    public SingleKeyAccess(KeyManager keyManager)
    {
        this.keyManager = keyManager;
    }
    
    @Override
    public final <Q> KeyManagerPrimitive getPrimitive(Class<Q> primitiveClass) throws GeneralSecurityException
    {
        try
        {
            return new KeyManagerPrimitive(keyManager, primitiveClass);
        }
        catch (IllegalArgumentException e)
        {
            // When the KeyManagerPrimitive constructor rejects the class, the
            // IllegalArgumentException becomes a GeneralSecurityException.
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }
    
    @Override
    public final KeyManagerPrimitive getPrimitiveWrapper()
    {
        KeyManager keyManager = this.keyManager;
        Class primitiveClass = keyManager.firstPrimitiveClass;
        return new KeyManagerPrimitive(keyManager, primitiveClass);
    }
    
    @Override
    public final Class<?> getPublicKeyClass()
    {
        // null means there is no public key manager for this key type.
        return null;
    }
    
    @Override
    public final Class<?> getKeyManagerClass()
    {
        return keyManager.getClass();
    }
    
    @Override
    public final Set<Class<?>> getSupportedPrimitives()
    {
        // The supported classes are the keys of the manager's factories.
        return keyManager.factories.keySet();
    }
}
