/*
 * Builds one primitive of type P from a whole PrimitiveSet, and reports the class it produces.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory<P>
{

    public abstract Class<P> getPrimitiveClass();
    public abstract P create(PrimitiveSet<P> set) throws GeneralSecurityException;
}
