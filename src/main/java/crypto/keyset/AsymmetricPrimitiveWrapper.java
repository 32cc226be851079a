/*
 * KeyManagerPrimitive built around an AsymmetricKeyManager, adding a public-key type parameter;
 * all construction is left to KeyManagerPrimitive.
 */
package crypto.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class AsymmetricPrimitiveWrapper<PrimitiveT, KeyProtoT extends MessageLite, PublicKeyProtoT extends MessageLite> extends
    KeyManagerPrimitive<PrimitiveT, KeyProtoT>
{

    public AsymmetricPrimitiveWrapper(AsymmetricKeyManager asymmetricKeyManager, Class primitiveClass)
    {
        super(asymmetricKeyManager, primitiveClass);
    }
}
