/*
 * KeyManager base that adds a public-key type parameter and passes the primitive class and
 * factories on to KeyManager unchanged.
 */
package crypto.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public abstract class AsymmetricKeyManager<KeyProtoT extends MessageLite, PublicKeyProtoT extends MessageLite> extends
    KeyManager<KeyProtoT>
{
    @SafeVarargs
    public AsymmetricKeyManager(Class primitiveClass, KeyPrimitiveFactory... primitiveFactories)
    {
        super(primitiveClass, primitiveFactories);
    }
}
