/*
 * Gives primitive access for a pair of managers. Primitives always come from new
 * AsymmetricPrimitiveWrapper objects around the asymmetric manager, while the other manager only
 * supplies its class.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PairKeyAccess implements PrimitiveAccess
{   
    public final KeyManager publicKeyManager;
    public final AsymmetricKeyManager asymmetricKeyManager;
  
    public PairKeyAccess(AsymmetricKeyManager asymmetricKeyManager, KeyManager publicKeyManager)
    {
        this.asymmetricKeyManager = asymmetricKeyManager;
        this.publicKeyManager = publicKeyManager;
    }
    
    @Override
    public final <Q> KeyManagerPrimitive getPrimitive(Class<Q> primitiveClass) throws GeneralSecurityException
    {
        try
        {
            return new AsymmetricPrimitiveWrapper(asymmetricKeyManager, primitiveClass);
        }
        catch (IllegalArgumentException e)
        {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }
    
    @Override
    public final KeyManagerPrimitive getPrimitiveWrapper()
    {
        AsymmetricKeyManager asymmetricKeyManager = this.asymmetricKeyManager;
        // The manager's firstPrimitiveClass serves as the default primitive.
        Class primitiveClass = asymmetricKeyManager.firstPrimitiveClass;
        return new AsymmetricPrimitiveWrapper(asymmetricKeyManager, primitiveClass);
    }
    
    @Override
    public final Class<?> getPublicKeyClass()
    {
        // Returns the runtime class of the manager object itself.
        return publicKeyManager.getClass();
    }
    
    @Override
    public final Class<?> getKeyManagerClass()
    {
        return asymmetricKeyManager.getClass();
    }
    
    @Override
    public final Set<Class<?>> getSupportedPrimitives()
    {
        // The supported classes are the keys of the asymmetric manager's factories.
        return asymmetricKeyManager.factories.keySet();
    }
}
